// Stand-in for an obfuscated media-source event lambda: a load error delivered to the source list.
package com.applovin.impl

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry

class LoadErrorEvent(
    private val registry: AdapterRegistry, @JvmField val pair: Any?, @JvmField val info: Any?, @JvmField val data: Any?,
    @JvmField val error: Exception?, @JvmField val canceled: Boolean, @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (registry.extra as f4.MediaSourceList).delivered.add(this)
    }
}
