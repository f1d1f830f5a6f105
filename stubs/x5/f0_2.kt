// Stand-in for ExoPlayer's obfuscated Util: f is the empty byte array.
package x5

object f0_2 {
    @JvmField val f = ByteArray(0)
}
