// Stand-in for ExoPlayer's obfuscated VideoSize.
package y5

class w_2(@JvmField val width: Int, @JvmField val height: Int)
