/*
 * Loads a Unity banner into a BannerView built on the main thread and turns the view's listener
 * callbacks into the agent's load, click and failure events. onRequestMainThread creates the view,
 * stores it in bannerView, exposes it through view and tags the load with a fresh
 * creativeIdentifier. disposeAd and a failed load both release the view and clear the field.
 */
package com.velvovik.adapters.unity

import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

internal class UnityBannerAd(placementId: String) : MediationBannerAgent(placementId), BannerView.IListener {

    private var bannerView: BannerView? = null

    init {
        waitForPayments = true
    }

    override val view: View?
        get() = bannerView

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun onRequestMainThread() {
        // sizeId 1 gives the leaderboard size, 2 a fixed 300 by 250, and any other value, 0
        // included, the standard size.
        val bannerView = BannerView(findActivity(), placementId, when (sizeId) {
            1 -> UnityBannerSize.getLeaderboard()
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.getStandard()
        })
        this.bannerView = bannerView
        bannerView.listener = this
        // A new UUID is made for each request and sent as the load's objectId, so every load
        // carries its own identifier.
        creativeIdentifier = UUID.randomUUID().toString()
        val options = UnityAdsLoadOptions()
        options.objectId = creativeIdentifier
        bannerView.load(options)
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerView) {
            target.destroy()
        }
    }

    // --- UnityBannerView Listener

    override fun onBannerLoaded(bannerAdView: BannerView?) {
        onAdLoaded()
    }

    override fun onBannerClick(bannerAdView: BannerView?) {
        onAdClicked()
    }

    override fun onBannerLeftApplication(bannerAdView: BannerView?) {
        // Do nothing
    }

    override fun onBannerFailedToLoad(
        bannerAdView: BannerView?,
        errorInfo: BannerErrorInfo?
    ) {
        // The failed view is released and the field cleared at once, so view returns null after a
        // failed load.
        destroyMainThread(bannerView)
        bannerView = null
        // A null errorInfo reports "Unknown error" with code 0, NO_FILL reports code 3 without a
        // message, and every other error forwards the SDK's message with code 0.
        when {
            errorInfo == null -> onAdFailedToLoad("Unknown error", 0)
            errorInfo.errorCode == BannerErrorCode.NO_FILL -> onAdFailedToLoad(3)
            else -> onAdFailedToLoad(errorInfo.errorMessage, 0)
        }
    }
}
