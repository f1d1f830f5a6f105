// Stand-in for DivKit's IndicatorParams circle item (obfuscated): color and item size.
package na

class CircleShape(private val color: Int, @JvmField val itemSize: CircleSize) : com.bumptech.glide.d_2() {
    override fun O(): Int = color
}
