// Stand-in for the exchange SDK's obfuscated ad view: g is its display listener, f() tells of a collapse.
package com.velvovik.adapters.exchange.rendering.views

class a_2(@JvmField val g: Listener) {
    fun interface Listener {
        fun f()
    }
}
