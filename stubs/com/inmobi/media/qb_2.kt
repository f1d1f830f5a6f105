// Stand-in for an InMobi SDK internal (obfuscated) that carries or receives a callback payload.
package com.inmobi.media

open class qb_2 {
    @JvmField var received: Any? = null
}
