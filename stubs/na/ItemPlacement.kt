// Stand-in for DivKit's IndicatorParams.ItemPlacement (obfuscated).
package na

abstract class ItemPlacement
