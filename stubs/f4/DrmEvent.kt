// Stand-in for an obfuscated media-source event lambda: a period or DRM event (kind) delivered to the source list.
package f4

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry

class DrmEvent(private val registry: AdapterRegistry, @JvmField val pair: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (registry.extra as MediaSourceList).delivered.add(this)
    }
}
