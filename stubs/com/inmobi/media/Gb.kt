// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class Gb {
    @JvmField var received: Any? = null

    companion object {
        /** Delivers a payload to its listener. */
        @JvmStatic
        fun a(target: Gb, payload: Any?) {
            target.received = payload
        }
    }
}
