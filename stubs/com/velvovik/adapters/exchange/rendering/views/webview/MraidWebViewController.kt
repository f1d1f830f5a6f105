// Stand-in for the exchange SDK's MRAID web view controller: its model and web views i, j.
package com.velvovik.adapters.exchange.rendering.views.webview

class MraidWebViewController(@JvmField val model: Model, @JvmField val i: Web?, @JvmField val j: Web) {
    class Model {
        @JvmField var a: Any? = null
    }

    class Web {
        @JvmField val mraid = Mraid()

        fun getMRAIDInterface(): Mraid = mraid
    }

    class Mraid {
        @JvmField var g: Any? = null
    }

    companion object {
        @JvmField val t = "e"
    }
}
