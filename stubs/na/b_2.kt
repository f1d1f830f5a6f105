// Stand-in for DivKit's IndicatorParams.ItemPlacement.Stretch (obfuscated).
package na

class b_2(@JvmField val spacing: Float, @JvmField val maxVisibleItems: Int) : c_2()
