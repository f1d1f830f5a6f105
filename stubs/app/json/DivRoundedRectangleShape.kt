// Stand-in for DivKit's DivRoundedRectangleShape (obfuscated): background color, corner radius, item height and width, stroke.
package app.json

import expressions.Expression

class DivRoundedRectangleShape(@JvmField val backgroundColor: Expression?, @JvmField val cornerRadius: Expression, @JvmField val itemHeight: Expression, @JvmField val itemWidth: Expression, @JvmField val stroke: Stroke?) {
    /** color, unit, width */
    class Stroke(@JvmField val color: Expression?, @JvmField val unit: Expression?, @JvmField val width: Expression?)
}
