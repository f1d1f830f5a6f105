/*
 * Presents a loaded ad for a mediation request and reports how the show ends. presentAd finds an
 * activity, rejects a show within 10 seconds of the previous one, and picks the ready agent:
 * bidding wins over waterfall only on strictly higher cpm. With no agent ready it falls back, in
 * order, to an integration page, a Rewarded-to-Interstitial redirect, a last-page ad, and finally
 * a failure code. tryShowAgent records the request in the shared companion field current and posts
 * the show; the close and show-failure callbacks act only while their request is still current.
 * Each of them calls reset and then finishAgent, which releases the agent and, outside loading
 * mode 5, asks the request to load again.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.IntegrationPageContent

import com.velvovik.internal.integration.IntegrationAgent
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.mediation.WaterfallUnit
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdAgent
import com.velvovik.sdk.base.SdkExecutor
import com.velvovik.sdk.base.ScheduledTask

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong

import k9.cancelPending
import k9.disposeAgent
import k9.toErrorMessage

import logging.Logger

import handlers.ActionHandler

import ads.AdListener

import adsdk.AdsSdk

class AdRequest(
    controller: MediationRequest,
    listener: AdListener?
) : BaseAdRequest(controller, listener) {

    /**
     * Items queued here are dropped by cancelPending in reset.
     */
    val pendingItems = ActionHandler(9)
    var currentAgent: AdAgent? = null
    /**
     * Set when presentAd starts; a later presentAd compares against it to refuse a new show within
     * 10000 ms.
     */
    var shownTime = 0L
    /**
     * Copied into every follow-up AdRequest and passed to SdkExecutor.post with the show task.
     */
    var attempt = 0

    /**
     * Extends the close tracker deadline 10 seconds ahead, stamps lastInterstitialTime for
     * interstitials, then posts callback 1 (only when flags bit 4 is set or the ad is
     * interstitial) before callback 2.
     */
    override fun onAdClosed(agent: AdAgent) {
        // Callbacks from an agent whose request was already reset or replaced are dropped here.
        if (this !== current) return
        ServiceRegistry.closeTracker?.let {
            it.deadline = System.currentTimeMillis() + 10000L
        }
        val request = request
        if (request.type == ads.AdFormat.Interstitial) {
            lastInterstitialTime.set(System.currentTimeMillis())
        }
        // Clearing current first matters because presentAd treats a non-null current as an ad
        // still on screen and would refuse the next show for up to 10 seconds.
        reset()

        val adListener = listener
        if ((flags and 4) == 4 || request.type == ads.AdFormat.Interstitial) {
            agent.log("Completed")
            CallbackRunner(adListener).post(1, Unit)
        }
        agent.log("Closed")
        logEvent("Closed", agent)
        CallbackRunner(adListener).post(2, Unit)
        finishAgent(agent)
    }

    /**
     * After releasing the failed agent, a fresh AdRequest with the same attempt retries presentAd
     * with a null activity, so it takes the activity already stored in contextRef.
     */
    override fun onShowFailed(agent: AdAgent, error: Throwable) {
        flags = 3
        if (this !== current) return
        agent.warning("Show failed: $error")
        agent.setErrorDelay(error.message.toString(), 30, -1)
        reset()
        logEvent("Fail:$error", agent)
        // Only Exceptions reach handleAdFailure; an Error still goes through the reset, log and
        // retry steps.
        if (error is Exception) {
            request.handleAdFailure(agent, error)
        }
        finishAgent(agent)

        val newRequest = AdRequest(request, listener)
        newRequest.attempt = attempt
        newRequest.presentAd(null)
    }

    /**
     * Posts callback 3 with the converted message every time. The debug log is skipped for code 0.
     * A non-null reason is also sent as an analytics event when config bit 0x10 is set; a null
     * reason sends nothing.
     */
    fun reportShowFailure(code: Int, reason: String?) {
        val message = code.toErrorMessage()
        val request = request
        if (code != 0 && ServiceRegistry.isDebugMode) {
            Logger.log(Log.DEBUG, request.typeName, "Show Failed: $message")
        }

        CallbackRunner(listener).post(3, message)
        if (reason != null) {
            val config = ServiceRegistry.config
            val adName = request.type.name
            if ((config.flags and 0x10) == 16) {
                val bundle = Bundle()
                bundle.putString("ad", adName)
                bundle.putString("action", "ShowSkipped")
                bundle.putString("msg", reason)
                config.logEvent(bundle, "CAS_Fail")
            }
        }
    }

    fun presentAd(activity: Activity?) {
        val request = request
        val manager = request.manager ?: return
        val targetActivity: Activity
        if (activity != null) {
            // An explicit activity replaces the stored weak reference, so later retries that pass
            // null can find it.
            request.contextRef.ref = WeakReference(activity)
            targetActivity = activity
        } else {
            val context = (request.contextRef.ref as WeakReference<*>?)?.get() as Context?
            val found = context as? Activity
                ?: ServiceRegistry.contextService.findActivity()
            if (found == null) {
                Logger.logRaw(Log.ERROR, request.typeName, ": Activity to present ads are lost")
                reportShowFailure(0, "NoContext")
                return
            }
            targetActivity = found
        }

        shownTime = System.currentTimeMillis()
        val previous = current
        if (previous != null) {
            // Example: the previous show started at 1000 and this one at 9000; 11000 >= 9000, so
            // this one is refused with 2002. At 12000 it goes ahead, and the previous request gets
            // a failure callback with no analytics event.
            if (previous.shownTime + 10000L >= shownTime) {
                reportShowFailure(2002, "Displayed:${previous.currentAgent?.network}")
                return
            }
            Logger.log(
                Log.ERROR,
                request.typeName,
                "Visible ads skipped after timeout: ${shownTime - previous.shownTime}"
            )
            previous.reportShowFailure(0, null)
        }

        if (ServiceRegistry.isAppPaused()) {
            reportShowFailure(2003, "AppPaused")
            return
        }

        val waterfallManager = request.waterfallManager
        var bestOrNull: AdAgent? = waterfallManager.findReadyAgent()
        val biddingManager = request.biddingManager
        val biddingAgent = biddingManager.findReadyAgent()
        // Bidding wins when no waterfall agent is ready or its cpm is strictly higher; waterfall
        // 1.2 against bidding 1.5 picks bidding, and equal cpm keeps the waterfall agent.
        if (biddingAgent != null && (bestOrNull == null || bestOrNull.cpm < biddingAgent.cpm)) {
            if (ServiceRegistry.isDebugMode) Log.println(
                Log.VERBOSE,
                "CAS.AI",
                "${biddingManager.typeName} [${biddingAgent.networkInfo.displayName()}] Prepare to present"
            )
            // The bidder that held the chosen agent lets go of it and resets.
            biddingManager.bidders.firstOrNull { it.agent == biddingAgent }?.let {
                it.agent = null
                it.reset()
            }
            bestOrNull = biddingAgent
        } else if (bestOrNull != null) {
            if (ServiceRegistry.isDebugMode) Log.println(
                Log.VERBOSE,
                "CAS.AI",
                "${waterfallManager.typeName} [${bestOrNull.networkInfo.displayName()}] Prepare to present"
            )
            // For banners, the chosen agent's waterfall slot gets a new WaterfallUnit with the
            // same network and cpm, and loading starts on that slot. An agent that is not in units
            // only produces a warning.
            if (waterfallManager.type == ads.AdFormat.Banner) {
                val units = waterfallManager.units
                val indexOf = units.indexOf(bestOrNull)
                if (indexOf < 0) {
                    Log.println(
                        Log.WARN, "CAS.AI",
                        "${waterfallManager.typeName} [${bestOrNull.networkInfo.displayName()}] Try Free detached agent from waterfall"
                    )
                } else {
                    waterfallManager.replaceUnit(
                        indexOf,
                        WaterfallUnit(bestOrNull.networkInfo, bestOrNull.cpm)
                    )
                    waterfallManager.loadUnit(units[indexOf])
                }
            }
        }

        if (bestOrNull != null) {
            tryShowAgent(bestOrNull, targetActivity)
            return
        }

        // Fallbacks when nothing is ready are tried in this order, and each one returns once it
        // has posted a show.
        if (ServiceRegistry.isIntegrationMode()) {
            val applicationContext = targetActivity.applicationContext
            val content = IntegrationPageContent(applicationContext, manager)
            val settings = PlacementSettings(
                "LastPage",
                if (ServiceRegistry.network.isAvailable()) "WithNet" else "NoNet",
                12
            )
            tryShowAgent(IntegrationAgent(content, waterfallManager, settings), targetActivity)
            return
        }

        // A Rewarded show with nothing ready is re-run through the manager's interstitial unit
        // with the same listener and attempt.
        if (request.type == ads.AdFormat.Rewarded) {
            if (ServiceRegistry.isDebugMode) {
                Logger.logRaw(
                    Log.DEBUG,
                    request.typeName,
                    ": Ad not ready. But impression redirected to Interstitial Ad"
                )
            }
            AdRequest(
                manager.interstitialUnit,
                listener
            ).also { it.attempt = attempt }.presentAd(targetActivity)
            return
        }

        val lastPageAd = manager.callback
        if (lastPageAd != null) {
            val settings = PlacementSettings(
                "LastPage",
                if (ServiceRegistry.network.isAvailable()) "WithNet" else "NoNet",
                12
            )
            tryShowAgent(LastPageAd(lastPageAd, waterfallManager, settings), targetActivity)
            return
        }

        // The failure reason is picked in order: no network gives 2, no units and no bidders gives
        // 6, and anything still loading gives 1001 Loading; otherwise it is 1001 NoFill.
        // finishAgent(null) then only triggers a reload.
        reset()
        if (!ServiceRegistry.network.isAvailable()) {
            reportShowFailure(2, "NoNet")
        } else if (waterfallManager.units.isEmpty() && biddingManager.bidders.isEmpty()) {
            reportShowFailure(6, "NoConfig")
        } else if (waterfallManager.loadIndex < waterfallManager.units.size || biddingManager.loadingBid != null || biddingManager.loadJob.isActive) {
            reportShowFailure(1001, "Loading")
        } else {
            reportShowFailure(1001, "NoFill")
        }
        finishAgent(null)
    }

    /**
     * current and currentAgent are set before the show is posted, so callbacks arriving from the
     * agent pass the current check. The posted DispatchRunnable type 0 calls showAd on the
     * executor.
     */
    fun tryShowAgent(agent: AdAgent, activity: Activity) {
        val request = request
        val mode = AdsSdk.settings.loadingMode
        // A negative mode falls back to 2.
        if ((if (mode < 0) 2 else mode) == 5) {
            request.status = 3
        }
        current = this
        currentAgent = agent

        logEvent("TryShow", agent)
        agent.log("Try show", true)
        agent.setStatusCode(0)
        agent.setContentListener(this)
        SdkExecutor.post(attempt, DispatchRunnable(0, agent, activity))
    }

    /**
     * Clears the shared current request and cancels the shared pending task, so it affects
     * whichever request is on screen, not only this one.
     */
    fun reset() {
        current = null
        currentAgent = null
        pendingTask?.cancel()
        pendingTask = null
        pendingItems.cancelPending()
    }

    /**
     * In loading mode 5 nothing reloads automatically. Otherwise status returns to 0 unless it is
     * 4, and requestAd starts the next load.
     */
    fun finishAgent(agent: AdAgent?) {
        if (agent != null) {
            agent.disposeAgent()
            agent.manager?.onAgentReleased(agent)
        }
        val mode = AdsSdk.settings.loadingMode
        if ((if (mode < 0) 2 else mode) != 5) {
            if (request.status != 4) {
                request.status = 0
            }
            request.requestAd()
        }
    }

    /**
     * These fields are shared by every AdRequest, so only one request at a time can be current.
     */
    companion object {
        var current: AdRequest? = null
        var pendingTask: ScheduledTask? = null
        val lastInterstitialTime = AtomicLong(0L)
    }
}
