// Stand-in for DivKit's IndicatorParams rounded-rectangle item (obfuscated): color, item size, stroke width and color.
package na

class RoundedRectShape(private val color: Int, @JvmField val itemSize: Shape, @JvmField val strokeWidth: Float?, @JvmField val strokeColor: Int?) : com.bumptech.glide.d_2() {
    override fun O(): Int = color

    /** width, height, corner radius */
    class Shape(@JvmField val itemWidth: Float, @JvmField val itemHeight: Float, @JvmField val cornerRadius: Float)
}
