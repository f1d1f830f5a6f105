// Stands in for the UI library's expression evaluator: the raw text is parsed once as a JSON value; an array evaluates to a list.
package evaluable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONTokener

class EvaluationException(message: String, cause: Throwable?) : Exception(message, cause)

class ExpressionParser(rawExpression: String) {
    /**
     * Parses JSON here; DivKit parses its own expression language.
     */
    private val parsed: Any? = try {
        JSONTokener(rawExpression).nextValue()
    } catch (e: JSONException) {
        throw EvaluationException("Cannot parse '$rawExpression'", e)
    }

    fun evaluate(): Any? = if (parsed is JSONArray) List(parsed.length()) { parsed.opt(it) } else parsed
}
