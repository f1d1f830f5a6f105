// Stand-in for the UI library's parsing errors.
package app.errors

import org.json.JSONObject

class ParsingException(message: String) : RuntimeException(message)

object ParseErrors {
    @JvmStatic
    fun invalidValue(json: JSONObject, key: String, value: Any?): ParsingException =
        ParsingException("Value '$value' for key '$key' is not valid in $json")

    @JvmStatic
    fun missingValue(json: JSONObject, key: String): ParsingException = ParsingException("Value for key '$key' is missing in $json")
}
