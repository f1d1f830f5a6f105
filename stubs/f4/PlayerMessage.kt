// Stand-in for ExoPlayer's obfuscated PlayerMessage: target, type, payload and processed flag.
package f4

class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    @JvmField var processed = false

    fun interface Target {
        @Throws(ExoPlaybackException::class)
        fun handleMessage(type: Int, payload: Any?)
    }
}
