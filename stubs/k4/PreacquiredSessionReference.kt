// Stand-in for ExoPlayer's obfuscated PreacquiredSessionReference and its session manager.
package k4

import android.os.Looper

class PreacquiredSessionReference(@JvmField val f: Manager, @JvmField val b: Any?) {
    @JvmField var c: Any? = null
    @JvmField var d = false

    class Manager(@JvmField var u: Looper?) {
        @JvmField var q = 0
        @JvmField val o = HashSet<Any>()

        /** acquireSession: a session for the format. */
        fun a(looper: Looper, eventDispatcher: Any?, format: com.google.android.exoplayer2.Format, placeholder: Boolean): Any = Session(format)
    }

    class Session(@JvmField val format: com.google.android.exoplayer2.Format)
}
