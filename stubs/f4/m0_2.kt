// Stand-in for ExoPlayer's obfuscated PlaybackInfoUpdate.
package f4

class m0_2(@JvmField val b: j0_2.PlaybackInfo, @JvmField val c: Int) {
    @JvmField var d = false
    @JvmField var e = 0
    @JvmField var f = false
    @JvmField var g = 0
}
