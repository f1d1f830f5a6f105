// Stand-in for an InMobi SDK internal (obfuscated): its static callback stores the delivered payload.
package com.inmobi.media

open class k_2 {
    @JvmField var received: Any? = null
}
