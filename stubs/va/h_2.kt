// Stand-in for DivKit's ExpressionResolver (obfuscated): variable values by name.
package va

class h_2(@JvmField val values: Map<String, Any?> = emptyMap())
