// Stand-in for the exchange SDK's URL helper (obfuscated): e is the shared default handler.
package com.velvovik.adapters.exchange.rendering.utils.url

object c_2 {
    @JvmField val e = Any()
}
