// Stand-in for DivKit's DivShape.RoundedRectangle (obfuscated).
package app.json

class ge(@JvmField val c: hd_2)
