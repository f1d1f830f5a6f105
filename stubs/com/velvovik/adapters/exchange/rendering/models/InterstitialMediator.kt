// Stand-in for the exchange SDK's interstitial mediator: adView is its ad view.
package com.velvovik.adapters.exchange.rendering.models

class InterstitialMediator(adView: Any?) : AdModel(adView)
