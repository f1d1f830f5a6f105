// Stand-in for DivKit's DivShape.RoundedRectangle (obfuscated).
package app.json

class DivShapeRoundedRectangle(@JvmField val value: DivRoundedRectangleShape)
