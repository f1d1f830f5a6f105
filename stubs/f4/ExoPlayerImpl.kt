// Stand-in for ExoPlayer's obfuscated ExoPlayerImpl: the fields its playback-info update and event paths use.
package f4

import android.view.Surface

class ExoPlayerImpl(@JvmField var j0: PlaybackInfo) {
    @JvmField var H = 0
    @JvmField var I = 0
    @JvmField var J = false
    @JvmField var K = 0
    @JvmField var k0 = 0
    @JvmField var l0 = 0L
    @JvmField var o: MutableList<Any> = ArrayList()
    @JvmField val n = Timeline.Period()
    @JvmField var r: Any? = null
    @JvmField var h0: Any? = null
    @JvmField val l = Listeners()
    @JvmField var surface: Surface? = null
    @JvmField var discontinuity = false
    @JvmField var discontinuityReason = 0
    @JvmField var discontinuityPositionUs = 0L

    /** updatePlaybackInfo: takes the new info and the discontinuity it brings. */
    fun T(
        info: PlaybackInfo, timelineChangeReason: Int, playWhenReadyChangeReason: Int, seekProcessed: Boolean,
        positionDiscontinuity: Boolean, discontinuityReason: Int, discontinuityPositionUs: Long, oldMaskingIndex: Int,
        repeatCurrent: Boolean
    ) {
        j0 = info
        discontinuity = positionDiscontinuity
        this.discontinuityReason = discontinuityReason
        this.discontinuityPositionUs = discontinuityPositionUs
    }

    /** setVideoOutputInternal */
    fun P(output: Surface?) {
        surface = output
    }

    class PlaybackInfo(@JvmField val a: Timeline, @JvmField val b: PeriodId, @JvmField val d: Long) {
        @JvmField var r = d
    }

    class PeriodId(@JvmField val a: Any?, @JvmField val ad: Boolean = false) {
        fun a(): Boolean = ad
    }

    /** ListenerSet: l queues an event under its flag. */
    class Listeners {
        @JvmField val events = ArrayList<Pair<Int, Any?>>()

        fun l(flag: Int, event: Any?) {
            events.add(flag to event)
        }
    }
}
