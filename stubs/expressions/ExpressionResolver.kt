// Stand-in for DivKit's ExpressionResolver: variable values by name.
package expressions

class ExpressionResolver(@JvmField val values: Map<String, Any?> = emptyMap())
