// Stand-in for DivKit's DivIndicator (obfuscated): colors, scales, shapes, animation, placement and spacing.
package app.json

import expressions.Expression

class DivIndicator(
    @JvmField val b: Expression, @JvmField val q: Expression, @JvmField val c: Expression, @JvmField val w: Expression, @JvmField val h: Expression,
    @JvmField val C: Any, @JvmField val D: Expression
) {
    @JvmField var d: DivRoundedRectangleShape? = null
    @JvmField var s: DivRoundedRectangleShape? = null
    @JvmField var r: DivRoundedRectangleShape? = null
    @JvmField var t: Any? = null
}
