// Stand-in for ExoPlayer's obfuscated PlaybackInfoUpdate.
package f4

/**
 * Plain fields with a fixed ack count, without ExoPlayer's setters.
 */
class PlaybackInfoUpdate(@JvmField val playbackInfo: ExoPlayerImpl.PlaybackInfo, @JvmField val operationAcks: Int) {
    @JvmField var positionDiscontinuity = false
    @JvmField var discontinuityReason = 0
    @JvmField var hasPlayWhenReadyChangeReason = false
    @JvmField var playWhenReadyChangeReason = 0
}
