// Stands in for the SDK's mutable reference holder.
package com.velvovik.adapters.exchange.rendering.interstitial

class ReferenceHolder(@JvmField var ref: Any?, @JvmField val kind: Int)
