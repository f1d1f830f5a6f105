// Stand-in for DivKit's IndicatorParams.Shape.Circle size (obfuscated): its radius.
package na

class CircleSize(@JvmField val radius: Float)
