/*
 * Shows an exchange bid response as a full-screen mediation agent. On request, it builds an
 * InterstitialController for the current activity, copies the response id and ext values onto the
 * ad configuration, and loads the response through BidResponseLoader with an
 * InterstitialLoadListener. The controller kept in currentShowAd is both the readiness signal and
 * what showAd uses. showAd branches on the controller's ad format: INTERSTITIAL shows through the
 * view's interstitial manager, and VAST wraps it in an InterstitialVideo dialog. disposeAd hands
 * the controller to destroyMainThread, where the view is destroyed and its references are cleared.
 */
package com.velvovik.adapters.exchange.bridge

import android.app.Activity
import android.util.Log
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.api.rendering.InterstitialLoadListener
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialController
import com.velvovik.adapters.exchange.rendering.networking.BidResponseLoader
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialVideo
import com.velvovik.mediation.MediationAgent
import logging.LogUtil

class ExchangeInterstitialAd(
    id: String,
    val bidData: BidResponse,
    val adConfig: AdUnitConfiguration
) : MediationAgent(id) {

    /**
     * Null until a request runs and again after disposeAd; isAdCached needs it non-null as well as
     * the base cache flag.
     */
    var currentShowAd: InterstitialController? = null

    override fun onRequestMainThread() {
        val activity = findActivity()
        val display = InterstitialController(activity, this)
        val config = adConfig
        bidData?.let {
            config.responseId = it.getResponseId()
        }

        // Response ext values, when present, are applied to the config before the load listener
        // receives it.
        bidData.ext?.applyTo(config)

        val handler = InterstitialLoadListener(
            display,
            bidData,
            config
        )
        // The controller is stored right after the load is started, so showAd can find it.
        BidResponseLoader().load(bidData, handler)
        currentShowAd = display
    }

    override fun showAd(activity: Activity) {
        currentShowAd?.let {
            val adFormat = it.adFormat
            // A missing format only logs; no failure callback fires and nothing is shown.
            if (adFormat == null) {
                LogUtil.log(Log.ERROR, "a", "show: Failed. AdUnitIdentifierType is not defined!")
            } else {
                val view = it.interstitialView
                when (adFormat) {
                    AdFormat.INTERSTITIAL -> {
                        val manager = view.interstitialManager
                        try {
                            // The manager is configured before show. Any exception is reported to
                            // the view as an "SDK internal error" failure.
                            manager.configure(view.adViewManager.adConfiguration)
                            manager.show(view.context, view)
                        } catch (e: Exception) {
                            LogUtil.log(Log.ERROR, "b", "Interstitial failed to show:" + Log.getStackTraceString(e))
                            view.notifyAdFailed(AdException("SDK internal error", e.message))
                        }
                    }
                    AdFormat.VAST -> {
                        val manager = view.interstitialManager
                        try {
                            val configuration = view.adViewManager.adConfiguration
                            manager.configure(configuration)
                            val video = InterstitialVideo(view.context, view, manager, configuration)
                            view.videoDialog = video
                            val transactionManager = view.adViewManager.transactionManager
                            val transaction = transactionManager.getCurrentTransaction()
                            var hasMoreCreatives = false
                            if (transaction != null) {
                                val size = transaction.creativeModels.size
                                // Example: with 3 creative models, index 1 gives 1 < 2, which is
                                // true, and index 2 gives false. With no current transaction the
                                // flag stays false.
                                hasMoreCreatives = transactionManager.currentTransactionIndex < size - 1
                            }
                            video.hasMoreCreatives = hasMoreCreatives
                            val dialog = view.videoDialog
                            dialog.dismissListener = z.g_2(view, 4)
                            dialog.show()
                        } catch (e: Exception) {
                            LogUtil.log(Log.ERROR, "b", "Video interstitial failed to show:" + Log.getStackTraceString(e))
                            view.notifyAdFailed(AdException("SDK internal error", e.message))
                        }
                    }
                    else -> LogUtil.log(
                        Log.ERROR,
                        "a",
                        "show: Failed. Did you specify correct AdUnitConfigurationType? Supported types: VAST, INTERSTITIAL. Provided type: " +
                            it.adFormat
                    )
                }
            }
        } ?: onAdNotReadyToShow()
    }

    override fun disposeAd() {
        super.disposeAd()
        // The controller goes to main-thread teardown before the field is cleared.
        destroyMainThread(currentShowAd)
        currentShowAd = null
    }

    override val isAdCached: Boolean get() = currentShowAd != null && super.isAdCached

    override fun requestAd() {
        requestMainThread()
    }

    override fun onDestroyMainThread(target: Any) {
        // Targets that are not InterstitialController are ignored, and this override does not call
        // the base implementation.
        if (target is InterstitialController) {
            target.interstitialView.destroy()
            target.listener = null
            target.bidResponse = null
        }
    }
}
