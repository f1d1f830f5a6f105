// Stand-in for the exchange SDK's URL helper: defaultHandler is the shared default handler.
package com.velvovik.adapters.exchange.rendering.utils.url

object UrlHelper {
    @JvmField val defaultHandler = Any()
}
