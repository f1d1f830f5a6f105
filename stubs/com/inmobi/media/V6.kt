// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class V6 {
    @JvmField var received: Any? = null

    companion object {
        @JvmStatic
        fun a(target: V6, payload: kc_2) {
            target.received = payload
        }
    }
}
