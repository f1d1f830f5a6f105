// Stand-in for DivKit's DivIndicator (obfuscated): colors, scales, shapes, animation, placement and spacing.
package app.json

import expressions.Expression

class DivIndicator(
    @JvmField val activeItemColor: Expression, @JvmField val inactiveItemColor: Expression, @JvmField val activeItemSize: Expression, @JvmField val minimumItemSize: Expression, @JvmField val animation: Expression,
    @JvmField val shape: Any, @JvmField val spaceBetweenCenters: Expression
) {
    @JvmField var activeShape: DivRoundedRectangleShape? = null
    @JvmField var inactiveShape: DivRoundedRectangleShape? = null
    @JvmField var inactiveMinimumShape: DivRoundedRectangleShape? = null
    @JvmField var itemsPlacement: Any? = null
}
