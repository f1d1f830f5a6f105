// Stand-in for DivKit's DivIndicatorItemPlacement.Stretch (obfuscated): item spacing and most visible items.
package app.json

class DivIndicatorItemPlacementStretch(@JvmField val value: Stretch) {
    class Stretch(@JvmField val itemSpacing: expressions.Expression, @JvmField val maxVisibleItems: expressions.Expression)
}
