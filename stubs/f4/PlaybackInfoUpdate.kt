// Stand-in for ExoPlayer's obfuscated PlaybackInfoUpdate.
package f4

class PlaybackInfoUpdate(@JvmField val b: ExoPlayerImpl.PlaybackInfo, @JvmField val c: Int) {
    @JvmField var d = false
    @JvmField var e = 0
    @JvmField var f = false
    @JvmField var g = 0
}
