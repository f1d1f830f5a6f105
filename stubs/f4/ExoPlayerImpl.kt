// Stand-in for ExoPlayer's obfuscated ExoPlayerImpl: the fields its playback-info update and event paths use.
package f4

import android.view.Surface

/**
 * Exposes the fields its playback paths use. updatePlaybackInfo keeps only the info and
 * discontinuity arguments and ignores the rest. setVideoOutputInternal only stores the surface.
 * sendEvent only queues flag and event pairs, where ExoPlayer's ListenerSet also delivers them to
 * listeners.
 */
class ExoPlayerImpl(@JvmField var playbackInfo: PlaybackInfo) {
    @JvmField var pendingOperationAcks = 0
    @JvmField var pendingDiscontinuityReason = 0
    @JvmField var pendingDiscontinuity = false
    @JvmField var pendingPlayWhenReadyChangeReason = 0
    @JvmField var maskingWindowIndex = 0
    @JvmField var maskingWindowPositionMs = 0L
    @JvmField var mediaSourceHolderSnapshots: MutableList<Any> = ArrayList()
    @JvmField val period = Timeline.Period()
    @JvmField var analyticsCollector: Any? = null
    @JvmField var videoSize: Any? = null
    @JvmField val listeners = ListenerSet()
    @JvmField var surface: Surface? = null
    @JvmField var discontinuity = false
    @JvmField var discontinuityReason = 0
    @JvmField var discontinuityPositionUs = 0L

    /** Takes the new info and the discontinuity it brings. */
    fun updatePlaybackInfo(
        info: PlaybackInfo, timelineChangeReason: Int, playWhenReadyChangeReason: Int, seekProcessed: Boolean,
        positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, oldMaskingIndex: Int,
        repeatCurrent: Boolean
    ) {
        playbackInfo = info
        discontinuity = positionDiscontinuity
        this.discontinuityReason = discontinuityReason
        this.discontinuityPositionUs = discontinuityPositionUs
    }

    fun setVideoOutputInternal(output: Surface?) {
        surface = output
    }

    class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val periodId: PeriodId, @JvmField val discontinuityStartPositionUs: Long) {
        @JvmField var positionUs = discontinuityStartPositionUs
    }

    class PeriodId(@JvmField val periodUid: Any?, @JvmField val ad: Boolean = false) {
        fun isAd(): Boolean = ad
    }

    /** sendEvent queues an event under its flag. */
    class ListenerSet {
        @JvmField val events = ArrayList<Pair<Int, Any?>>()

        fun sendEvent(flag: Int, event: Any?) {
            events.add(flag to event)
        }
    }
}
