// Stand-in for DivKit's IndicatorParams.ItemPlacement.Default (obfuscated).
package na

class DefaultItemPlacement(@JvmField val spacing: Float) : ItemPlacement()
