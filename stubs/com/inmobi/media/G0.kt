// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class G0 {
    @JvmField var received: Any? = null

    companion object {
        /** Delivers an app-exit record to the tracker. */
        @JvmStatic
        fun a(target: G0, info: android.app.ApplicationExitInfo) {
            target.received = info
        }
    }
}
