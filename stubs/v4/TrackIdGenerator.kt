// Stand-in for ExoPlayer's obfuscated TrackIdGenerator: a() checks, b() moves to the next id, d the id, e its text.
package v4

class TrackIdGenerator(private val prefix: Int, private val first: Int, private val increment: Int) {
    @JvmField var d = Int.MIN_VALUE
    @JvmField var e: String? = null

    fun a() {
        check(d != Int.MIN_VALUE || e == null)
    }

    fun b() {
        d = if (d == Int.MIN_VALUE) first else d + increment
        e = "$prefix/$d"
    }
}
