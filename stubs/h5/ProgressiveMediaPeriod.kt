// Stand-in for ExoPlayer's obfuscated ProgressiveMediaPeriod: seek-map state and its source-info listener.
package h5

import l4.SeekMap

class ProgressiveMediaPeriod(@JvmField val i: Listener) {
    @JvmField var A: SeekMap? = null
    @JvmField var B = 0L
    @JvmField var C = false
    @JvmField var D = 1
    @JvmField var H = false
    @JvmField var t: Any? = null
    @JvmField var x = false
    @JvmField var prepared = false

    /** maybeFinishPrepare */
    fun l() {
        prepared = true
    }

    fun interface Listener {
        fun s(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
