// Stand-in for the exchange SDK's obfuscated interstitial mediator: d is its display listener.
package com.velvovik.adapters.exchange.rendering.models

class h_2(d: Any?) : a_2(d)
