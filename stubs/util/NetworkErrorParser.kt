// Stands in for the SDK's network error parser: an error text to a CAS code and message.
package util

object NetworkErrorParser {
    class Parsed(@JvmField val code: Any, @JvmField val message: Any)

    /** No fill gives 3, a timeout or network error 2, anything else 0. */
    @JvmStatic
    fun parseError(error: String): Parsed {
        val text = error.lowercase()
        val code = when {
            "no fill" in text || "empty" in text -> 3
            "timeout" in text || "network" in text -> 2
            else -> 0
        }
        return Parsed(code, error)
    }
}
