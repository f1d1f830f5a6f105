// Stand-in for DivKit's DivIndicatorItemPlacement.Default (obfuscated).
package app.json

class t8_2(@JvmField val c: w5_2)
