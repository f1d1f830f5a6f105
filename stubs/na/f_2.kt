// Stand-in for DivKit's IndicatorParams circle item (obfuscated): color and circle.
package na

class f_2(private val color: Int, @JvmField val u: d_2) : com.bumptech.glide.d_2() {
    override fun O(): Int = color
}
