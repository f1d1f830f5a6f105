// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class S9 {
    @JvmField var received: Any? = null

    companion object {
        @JvmStatic
        fun a(target: S9, payload: String) {
            target.received = payload
        }
    }
}
