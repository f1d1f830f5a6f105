// Stand-in for the exchange SDK's obfuscated MRAID URL handler: c is its busy flag.
package com.velvovik.adapters.exchange.rendering.mraid.methods

class m_2 {
    @JvmField var c = false
}
