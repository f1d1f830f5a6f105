// Stand-in for the exchange SDK's obfuscated VideoCreative: listener f, properties n and k.m, A() prepares.
package com.velvovik.adapters.exchange.rendering.video

import com.velvovik.adapters.exchange.api.exceptions.a_2

open class i_2(@JvmField val f: Listener) {
    @JvmField var n: String? = null
    @JvmField val k = Model()
    @JvmField var i: Any? = null
    @JvmField var l: Any? = null

    /** Prepares the creative from its properties. */
    @Throws(a_2::class)
    open fun A() {
        if (n == null) throw a_2("SDK internal error", "No properties")
    }

    class Model {
        @JvmField var m: String? = null
    }

    interface Listener {
        fun a()
        fun b(error: a_2)
    }
}
