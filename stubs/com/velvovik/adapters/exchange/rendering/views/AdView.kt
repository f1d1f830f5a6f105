// Stand-in for the exchange SDK's ad view: displayListener is its display listener, onCollapsed() tells of a collapse.
package com.velvovik.adapters.exchange.rendering.views

class AdView(@JvmField val displayListener: Listener) {
    fun interface Listener {
        fun onCollapsed()
    }
}
