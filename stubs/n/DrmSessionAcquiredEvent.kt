// Stand-in for an obfuscated event lambda: a DRM session acquired with its state, delivered to the source list.
package n

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry

class DrmSessionAcquiredEvent(private val registry: AdapterRegistry, @JvmField val pair: Any?, @JvmField val state: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (registry.extra as f4.MediaSourceList).delivered.add(this)
    }
}
