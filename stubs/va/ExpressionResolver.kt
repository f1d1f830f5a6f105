// Stand-in for DivKit's ExpressionResolver (obfuscated): variable values by name.
package va

class ExpressionResolver(@JvmField val values: Map<String, Any?> = emptyMap())
