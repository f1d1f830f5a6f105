// Stand-in for DivKit's IndicatorParams.Shape.Circle size (obfuscated): v is the radius.
package na

class CircleSize(@JvmField val v: Float)
