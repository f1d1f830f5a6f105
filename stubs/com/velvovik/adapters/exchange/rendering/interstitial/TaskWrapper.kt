// Stand-in for the ad SDK's wrapper that carries a task with a kind code.
package com.velvovik.adapters.exchange.rendering.interstitial

class TaskWrapper(@JvmField val target: Any?, @JvmField val code: Int)
