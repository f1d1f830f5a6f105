// Stand-in for DivKit's DivIndicatorItemPlacement.Stretch (obfuscated): spacing (a) and most visible items (b).
package app.json

class DivIndicatorItemPlacementStretch(@JvmField val c: Stretch) {
    class Stretch(@JvmField val a: expressions.Expression, @JvmField val b: expressions.Expression)
}
