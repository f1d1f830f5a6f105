// Stand-in for DivKit's DivRoundedRectangleShape (obfuscated): color (a), corner radius (b), height (c), width (d), stroke (e).
package app.json

import expressions.Expression

class DivRoundedRectangleShape(@JvmField val a: Expression?, @JvmField val b: Expression, @JvmField val c: Expression, @JvmField val d: Expression, @JvmField val e: Stroke?) {
    /** color (a), unit (b), width (c) */
    class Stroke(@JvmField val a: Expression?, @JvmField val b: Expression?, @JvmField val c: Expression?)
}
