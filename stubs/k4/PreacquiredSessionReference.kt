// Stand-in for ExoPlayer's obfuscated PreacquiredSessionReference and its session manager.
package k4

import android.os.Looper

class PreacquiredSessionReference(@JvmField val manager: Manager, @JvmField val eventDispatcher: Any?) {
    @JvmField var session: Any? = null
    @JvmField var isReleased = false

    /**
     * Unlike ExoPlayer's, acquireSession here never returns null.
     */
    class Manager(@JvmField var playbackLooper: Looper?) {
        @JvmField var prepareCallsCount = 0
        @JvmField val preacquiredSessionReferences = HashSet<Any>()

        /** A session for the format. */
        fun acquireSession(looper: Looper, eventDispatcher: Any?, format: com.google.android.exoplayer2.Format, placeholder: Boolean): Any = Session(format)
    }

    class Session(@JvmField val format: com.google.android.exoplayer2.Format)
}
