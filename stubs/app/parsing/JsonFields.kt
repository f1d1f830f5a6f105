// Stand-in for the UI library's JSON field readers, type checks and converters; expressions are constants here.
package app.parsing

import app.errors.ParseErrors
import app.json.JsonReader
import app.json.ParsingErrorLogger
import expressions.Expression
import org.json.JSONArray
import org.json.JSONObject

class TypeHelper(val isTypeValid: (Any) -> Boolean)

object TypeHelpers {
    @JvmField val ARRAY = TypeHelper { it is JSONArray }
    @JvmField val BOOLEAN = TypeHelper { it is Boolean }
    @JvmField val COLOR = TypeHelper { it is Int }
    @JvmField val SCALAR = TypeHelper { it is String || it is Number || it is Boolean }
    @JvmField val INTEGER = TypeHelper { it is Long }
}

object ValueConverters {
    /** "#RRGGBB" (opaque) or "#AARRGGBB" to an ARGB int; anything else gives null. */
    @JvmField val TO_COLOR: (Any) -> Any? = { s ->
        val hex = (s as? String)?.removePrefix("#")
        when (hex?.length) {
            6 -> hex.toLongOrNull(16)?.let { (it or 0xFF000000L).toInt() }
            8 -> hex.toLongOrNull(16)?.toInt()
            else -> null
        }
    }
    @JvmField val TO_INTEGER: (Any) -> Any? = { (it as? Number)?.toLong() }
}

object JsonFields {
    @JvmField val IDENTITY: (Any) -> Any? = { it }

    @JvmStatic
    fun readValue(json: JSONObject, key: String, converter: (Any) -> Any?): Any {
        val raw = JsonReader.read(json, key, IDENTITY) ?: throw ParseErrors.missingValue(json, key)
        return converter(raw) ?: throw ParseErrors.invalidValue(json, key, raw)
    }

    @JvmStatic
    fun readExpression(json: JSONObject, key: String, logger: ParsingErrorLogger, type: TypeHelper) =
        readConvertedExpression(json, key, IDENTITY, logger, type)

    @JvmStatic
    fun readConvertedExpression(json: JSONObject, key: String, converter: (Any) -> Any?, logger: ParsingErrorLogger, type: TypeHelper): Expression {
        val value = readValue(json, key, converter)
        if (!type.isTypeValid(value)) throw ParseErrors.invalidValue(json, key, value)
        return Expression(value)
    }

    /** Null when the key is absent, or its value does not convert, type-check or validate. */
    @JvmStatic
    fun readOptionalExpression(json: JSONObject, key: String, converter: (Any) -> Any?, validator: (Any) -> Boolean,
                               logger: ParsingErrorLogger, default: Expression, type: TypeHelper): Expression? {
        // The logger is never used here, so a rejected value gives null silently; DivKit's parser
        // also logs it as an error.
        val value = JsonReader.read(json, key, converter) ?: return null
        return if (type.isTypeValid(value) && validator(value)) Expression(value) else null
    }
}
