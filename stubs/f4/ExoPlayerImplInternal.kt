// Stand-in for ExoPlayer's obfuscated ExoPlayerImplInternal: deliverMessage delivers a message to its target.
package f4

import com.google.android.exoplayer2.ExoPlaybackException

object ExoPlayerImplInternal {
    @JvmStatic
    @Throws(ExoPlaybackException::class)
    fun deliverMessage(message: PlayerMessage) {
        // Unlike ExoPlayer, which skips a cancelled message, this stub always delivers it.
        try {
            message.target.handleMessage(message.type, message.payload)
        } finally {
            message.processed = true
        }
    }
}
