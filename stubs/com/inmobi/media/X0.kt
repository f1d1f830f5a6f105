// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class X0 {
    @JvmField var received: Any? = null

    companion object {
        @JvmStatic
        fun b(target: k_2, payload: String) {
            target.received = payload
        }
    }
}
