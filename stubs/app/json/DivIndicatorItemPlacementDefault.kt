// Stand-in for DivKit's DivIndicatorItemPlacement.Default (obfuscated).
package app.json

class DivIndicatorItemPlacementDefault(@JvmField val value: DivDefaultIndicatorItemPlacement)
