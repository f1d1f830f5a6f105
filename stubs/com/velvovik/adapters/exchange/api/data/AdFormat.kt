// Stands in for the exchange SDK's ad formats.
package com.velvovik.adapters.exchange.api.data

enum class AdFormat { BANNER, INTERSTITIAL, VAST }
