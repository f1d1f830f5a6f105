// Stand-in for an obfuscated event lambda: kind 8 format change, kind 9 DRM error, delivered to the source list.
package androidx.emoji2.text

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry

class n_2(private val registry: AdapterRegistry, @JvmField val pair: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (registry.extra as f4.w1_2).delivered.add(this)
    }
}
