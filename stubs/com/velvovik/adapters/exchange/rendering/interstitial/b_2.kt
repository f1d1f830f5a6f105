// Stand-in for the ad SDK's obfuscated wrapper that carries a task with a kind code.
package com.velvovik.adapters.exchange.rendering.interstitial

class b_2(@JvmField val target: Any?, @JvmField val code: Int)
