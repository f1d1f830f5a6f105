// Stand-in for DivKit's DivBorder: corner radius, shadow flag and custom shadow.
package divmodel

import expressions.Expression

class BorderModel(@JvmField val cornerRadius: Expression?, @JvmField val hasShadow: Expression, @JvmField val shadow: Any?)
