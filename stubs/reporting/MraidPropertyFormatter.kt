// Stands in for the exchange SDK's MRAID property formatter: one "name: 'value'," entry of a JS object literal.
package reporting

object MraidPropertyFormatter {
    @JvmStatic
    fun formatProperty(name: String, value: String?): String = String.format("%s: '%s',", name, value)
}
