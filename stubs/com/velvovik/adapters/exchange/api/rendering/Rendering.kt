// Stands in for the exchange SDK's renderer: the banner view of a bid and the interstitial load listener.
package com.velvovik.adapters.exchange.api.rendering

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialController
import com.velvovik.mediation.MediationAgent

/** Renders the bid's markup as a blank banner and reports loaded to its listener; a tap is a click. */
class BannerView(context: Context, agent: MediationAgent, @JvmField val config: AdUnitConfiguration, bid: BidResponse) : FrameLayout(context) {
    @JvmField var listener: MediationAgent? = agent
    @JvmField var bidResponse: BidResponse? = bid

    init {
        setOnClickListener { listener?.onAdClicked() }
        Handler(Looper.getMainLooper()).post {
            val listener = listener ?: return@post
            if (bidResponse?.toParsedBid()?.adm.isNullOrEmpty()) listener.onAdFailedToLoad("No creative", 3) else listener.onAdLoaded()
        }
    }
}

/** Hands a loaded creative to the controller: its format from the configuration, and loaded to the agent. */
class InterstitialLoadListener(private val controller: InterstitialController, private val bid: BidResponse, private val config: AdUnitConfiguration) {
    fun onLoaded(adm: String) {
        controller.bidResponse = bid
        controller.adFormat = if (config.adFormats.contains(AdFormat.VAST)) AdFormat.VAST else AdFormat.INTERSTITIAL
        controller.interstitialView.adViewManager.adConfiguration = config
        controller.interstitialView.adViewManager.transactionManager.load(adm)
        controller.listener?.onAdLoaded()
    }

    fun onFailed(exception: AdException) {
        controller.listener?.onAdFailedToLoad(exception.message, 0)
    }
}
