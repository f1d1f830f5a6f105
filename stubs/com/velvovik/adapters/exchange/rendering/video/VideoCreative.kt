// Stand-in for the exchange SDK's VideoCreative: its listener, properties (also in model), load() prepares.
package com.velvovik.adapters.exchange.rendering.video

import com.velvovik.adapters.exchange.api.exceptions.CreativeException

open class VideoCreative(@JvmField val listener: Listener) {
    @JvmField var properties: String? = null
    @JvmField val model = Model()
    @JvmField var i: Any? = null
    @JvmField var l: Any? = null

    /** Prepares the creative from its properties. */
    @Throws(CreativeException::class)
    open fun load() {
        if (properties == null) throw CreativeException("SDK internal error", "No properties")
    }

    class Model {
        @JvmField var properties: String? = null
    }

    interface Listener {
        fun creativeReady()
        fun creativeFailed(error: CreativeException)
    }
}
