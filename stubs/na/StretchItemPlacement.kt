// Stand-in for DivKit's IndicatorParams.ItemPlacement.Stretch (obfuscated).
package na

class StretchItemPlacement(@JvmField val spacing: Float, @JvmField val maxVisibleItems: Int) : ItemPlacement()
