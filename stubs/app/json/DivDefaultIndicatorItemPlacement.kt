// Stand-in for DivKit's DivDefaultIndicatorItemPlacement (obfuscated): spaceBetweenCenters is the spacing.
package app.json

class DivDefaultIndicatorItemPlacement(@JvmField val spaceBetweenCenters: expressions.Expression)
