// Stand-in for the exchange SDK's MRAID URL handler: busy is its busy flag.
package com.velvovik.adapters.exchange.rendering.mraid.methods

class MraidUrlHandler {
    @JvmField var busy = false
}
