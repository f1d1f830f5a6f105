// Stand-in for an obfuscated media-source event lambda: a load event (kind 0 started, 1 canceled, 2 completed) delivered to the source list.
package f4

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry

class LoadEvent(
    private val registry: AdapterRegistry, @JvmField val pair: Any?, @JvmField val info: Any?, @JvmField val data: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        (registry.extra as MediaSourceList).delivered.add(this)
    }
}
