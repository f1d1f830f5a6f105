// Stand-in for DivKit's IndicatorParams circle item (obfuscated): color and circle.
package na

class CircleShape(private val color: Int, @JvmField val u: CircleSize) : com.bumptech.glide.d_2() {
    override fun O(): Int = color
}
