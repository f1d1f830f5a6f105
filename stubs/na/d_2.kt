// Stand-in for DivKit's IndicatorParams.Shape.Circle size (obfuscated): v is the radius.
package na

class d_2(@JvmField val v: Float)
