// Stand-in for an InMobi SDK internal (obfuscated) callback: a hands itself to its target.
package com.inmobi.media

open class B6 {
    @JvmField var received: Any? = null

    companion object {
        @JvmStatic
        fun a(target: H1, payload: B6) {
            target.received = payload
        }
    }
}
