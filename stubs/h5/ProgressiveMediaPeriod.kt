// Stand-in for ExoPlayer's obfuscated ProgressiveMediaPeriod: seek-map state and its source-info listener.
package h5

import com.google.android.exoplayer2.extractor.SeekMap

class ProgressiveMediaPeriod(@JvmField val listener: Listener) {
    @JvmField var seekMap: SeekMap? = null
    @JvmField var durationUs = 0L
    @JvmField var isLive = false
    @JvmField var dataType = 1
    @JvmField var isLengthKnown = false
    @JvmField var icyHeaders: Any? = null
    @JvmField var prepared = false

    /**
     * Only sets prepared; ExoPlayer's also checks readiness and builds tracks.
     */
    fun maybeFinishPrepare() {
        prepared = true
    }

    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
