// Stands in for the exchange SDK's interstitial controller and view: managers that configure and show a creative as a blank placeholder screen.
package com.velvovik.adapters.exchange.rendering.bidding.display

import android.app.Activity
import android.content.Context
import adnetworks.Placeholder
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialVideo
import com.velvovik.mediation.MediationAgent

class InterstitialController(activity: Activity, agent: MediationAgent) {
    @JvmField var adFormat: AdFormat? = null
    @JvmField var listener: MediationAgent? = agent
    @JvmField var bidResponse: BidResponse? = null
    @JvmField val interstitialView = InterstitialView(activity, this)
}

class InterstitialView(@JvmField val context: Context, @JvmField val controller: InterstitialController) {
    @JvmField val interstitialManager = InterstitialManager()
    @JvmField val adViewManager = AdViewManager()
    lateinit var videoDialog: InterstitialVideo
    @JvmField var destroyed = false

    fun notifyAdFailed(exception: AdException) {
        controller.listener?.onAdFailedToShow(exception)
    }

    /** The shown creative closed. */
    fun closeAd() {
        controller.listener?.onAdClosed()
    }

    fun destroy() {
        destroyed = true
    }
}

class InterstitialManager {
    @JvmField var configuration: AdUnitConfiguration? = null

    fun configure(configuration: AdUnitConfiguration?) {
        this.configuration = configuration ?: throw IllegalStateException("No configuration")
    }

    /**
     * Unlike the SDK's manager, which renders the loaded creative, this stub shows a blank
     * placeholder screen, reports shown at once, and reports closed when that screen closes.
     */
    fun show(context: Context, view: InterstitialView) {
        Placeholder.show(context as Activity) { view.closeAd() }
        view.controller.listener?.onAdShown()
    }
}

class AdViewManager {
    @JvmField var adConfiguration: AdUnitConfiguration? = null
    @JvmField val transactionManager = TransactionManager()
}

/** The loaded creatives; currentTransactionIndex the one showing. */
class TransactionManager {
    @JvmField var currentTransactionIndex = 0
    private var transaction: Transaction? = null

    fun load(adm: String) {
        transaction = Transaction(listOf(adm))
    }

    fun getCurrentTransaction(): Transaction? = transaction

    class Transaction(@JvmField val creativeModels: List<String>)
}
