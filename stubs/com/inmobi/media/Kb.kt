// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class Kb {
    @JvmField var received: Any? = null

    companion object {
        @JvmStatic
        fun a(target: Kb, payload: com.inmobi.ads.AdMetaInfo) {
            target.received = payload
        }

        @JvmStatic
        fun a(target: Kb, payload: qb_2) {
            target.received = payload
        }

        @JvmStatic
        fun a(target: Kb, payload: String) {
            target.received = payload
        }

        @JvmStatic
        fun a(target: Kb, payload: h1_2) {
            target.received = payload
        }

        @JvmStatic
        fun a(target: Kb, payload: ByteArray) {
            target.received = payload
        }
    }
}
