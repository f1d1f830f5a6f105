// Stand-in for ExoPlayer's obfuscated VideoSize.
package y5

class VideoSize(@JvmField val width: Int, @JvmField val height: Int)
