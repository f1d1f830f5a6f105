// Stand-in for ExoPlayer's obfuscated PlayerMessage: target, type, payload and processed flag.
package f4

import com.google.android.exoplayer2.ExoPlaybackException

class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField var processed = false

    fun interface Target {
        @Throws(ExoPlaybackException::class)
        fun handleMessage(type: Int, payload: Any?)
    }
}
