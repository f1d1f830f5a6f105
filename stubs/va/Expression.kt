// Stand-in for DivKit's Expression (obfuscated): a() gives a constant, or a variable read through the resolver.
package va

class Expression(private val constant: Any?, private val variable: String? = null) {
    fun a(resolver: ExpressionResolver): Any? = if (variable != null) resolver.values[variable] else constant
}
