// Stand-in for DivKit's Expression: a constant or a variable read through the resolver.
package expressions

class Expression(private val constant: Any?, private val variable: String? = null) {
    /** True for a constant equal to value. */
    fun isConstant(value: Any?): Boolean = variable == null && constant == value

    fun evaluate(resolver: ExpressionResolver): Any? = if (variable != null) resolver.values[variable] else constant
}
