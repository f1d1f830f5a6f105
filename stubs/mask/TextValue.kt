// Stands in for the UI library's masked text: the text to show and the cursor position in it.
package mask

class TextValue(private val text: String, @JvmField val position: Int) {
    fun toText(): String = text
}
