// Stands in for the CAS network agent base: load lifecycle on the main thread, load and show callbacks.
package com.velvovik.mediation

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.services.PrivacyService
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.bidding.BiddingUnit

open class MediationAgent(@JvmField val placementId: String) : AdAgent(PlacementSettings("", placementId, 0)) {
    private var loaded = false
    @JvmField
    var creativeIdentifier: String? = null
    @JvmField
    var waitForPayments = false
    @JvmField
    var showWithoutNetwork = true
    @JvmField
    var userID = ""
    @JvmField
    var nativeData: NativeAdData? = null
    /** The last load error: code and message. */
    @JvmField
    var errorCode = -1
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var clicks = 0
    @JvmField
    var completed = false
    @JvmField
    var revenuePaid = false
    /** The bidding unit whose bid this agent loads; it hears of the load. */
    @JvmField
    var bidder: BiddingUnit? = null

    val context: Context get() = ServiceRegistry.contextService.requireContext()

    override val isAdCached: Boolean get() = loaded

    fun setCreativeIdentifier(id: String?) {
        creativeIdentifier = id
    }

    fun setWaitForPayments(wait: Boolean) {
        waitForPayments = wait
    }

    fun setShowWithoutNetwork(allowed: Boolean) {
        showWithoutNetwork = allowed
    }

    fun findActivity(): Activity = ServiceRegistry.contextService.findActivity() ?: throw IllegalStateException("No activity")

    fun getPrivacySettings(): PrivacySettings = PrivacyService

    /** A waterfall request starts the load. */
    override fun beginRequest() {
        super.beginRequest()
        requestAd()
    }

    open fun requestAd() {
        requestMainThread()
    }

    fun requestMainThread() {
        loaded = false
        runOnMain { onRequestMainThread() }
    }

    open fun onRequestMainThread() {
    }

    override fun disposeAd() {
        super.disposeAd()
        loaded = false
    }

    fun destroyMainThread(target: Any?) {
        if (target != null) runOnMain { onDestroyMainThread(target) }
    }

    open fun onDestroyMainThread(target: Any) {
    }

    open fun onAdLoaded() {
        loaded = true
        statusCode = 0
        manager?.onUnitFinished(this)
        bidder?.onRequestSuccess()
    }

    fun onAdLoaded(data: NativeAdData) {
        nativeData = data
        onAdLoaded()
    }

    fun onAdFailedToLoad(code: Int) = onAdFailedToLoad(null, code)

    /** Codes: 0 internal, 2 network, 3 no fill, 6 invalid configuration. */
    open fun onAdFailedToLoad(message: String?, code: Int) {
        loaded = false
        errorCode = code
        errorMessage = message
        statusCode = 30 + code
        warning("Load failed: $message ($code)")
        manager?.onUnitFinished(this)
        bidder?.onRequestFailed(message, code, -1)
    }

    open fun onAdClicked() {
        clicks++
    }

    open fun onAdCompleted() {
        completed = true
    }

    open fun onAdRevenuePaid() {
        revenuePaid = true
    }

    open fun onAdNotReadyToShow() {
        onAdFailedToShow(IllegalStateException("Ad not ready"))
    }

    override fun onAdShown() {
        loaded = false
        super.onAdShown()
    }

    override fun showAd(activity: Activity) {
        onAdNotReadyToShow()
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}

/** The banner agent: its view, sized by sizeId (0 banner, 1 leaderboard, 2 medium rectangle). */
open class MediationBannerAgent(placementId: String) : MediationAgent(placementId) {
    @JvmField
    var sizeId = 0
    @JvmField
    var refreshPaused = false

    open val view: View? get() = null

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val density = context.resources.displayMetrics.density
        val (w, h) = when (sizeId) {
            1 -> 728 to 90
            2 -> 300 to 250
            else -> 320 to 50
        }
        return ViewGroup.LayoutParams((w * density).toInt(), (h * density).toInt())
    }

    fun setRefreshTimerPause(paused: Boolean) {
        refreshPaused = paused
    }
}
