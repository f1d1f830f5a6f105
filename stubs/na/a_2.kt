// Stand-in for DivKit's IndicatorParams.ItemPlacement.Default (obfuscated).
package na

class a_2(@JvmField val spacing: Float) : c_2()
