// Stand-in for DivKit's IndicatorParams rounded-rectangle item (obfuscated): color, shape, stroke width (v) and color (w).
package na

class RoundedRectShape(private val color: Int, @JvmField val u: Shape, @JvmField val v: Float?, @JvmField val w: Int?) : com.bumptech.glide.d_2() {
    override fun O(): Int = color

    /** width (v), height (w), corner radius (x) */
    class Shape(@JvmField val v: Float, @JvmField val w: Float, @JvmField val x: Float)
}
