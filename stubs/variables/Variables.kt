// Stands in for the UI library's runtime variables: a named value, and an array variable that can be updated.
package variables

import org.json.JSONArray

abstract class Variable {
    abstract fun getName(): String
    abstract fun getValue(): Any?
}

class ArrayVariable(private val name: String, private var value: JSONArray) : Variable() {
    override fun getName() = name
    override fun getValue(): Any? = value
    fun update(newValue: JSONArray) { value = newValue }
}
