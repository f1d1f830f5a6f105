/*
 * Wraps a Vungle banner view as a banner agent. onRequestMainThread builds the view with the
 * chosen size, the optional adMarkup and layout params, and keeps it in bannerAd, which view
 * exposes. SDK callbacks map loads, clicks and impressions to the agent's events, while load and
 * play failures only reach reportError.
 */
package com.velvovik.adapters.vungle

import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleBannerView
import com.vungle.ads.VungleError
import errors.reportError

internal class VungleBannerAd(id: String, val adMarkup: String?) : MediationBannerAgent(id), BannerAdListener {

    private var bannerAd: VungleBannerView? = null

    init {
        waitForPayments = true
    }

    override fun onRequestMainThread() {
        // sizeId 1 maps to the leaderboard size, 2 to MREC and any other value to the standard
        // banner.
        val bannerAd = VungleBannerView(context, placementId,
            when (sizeId) {
                1 -> VungleAdSize.BANNER_LEADERBOARD
                2 -> VungleAdSize.MREC
                else -> VungleAdSize.BANNER
            })
        // The listener is attached before load so the load callbacks reach this agent.
        bannerAd.adListener = this
        bannerAd.layoutParams = createLayoutParams()
        bannerAd.load(adMarkup)
        this.bannerAd = bannerAd
    }

    override val view: View?
        get() = bannerAd

    override fun onDestroyMainThread(target: Any) {
        // The listener is detached before finishAd so later SDK callbacks no longer reach this
        // agent.
        if (target is VungleBannerView) {
            target.adListener = null
            target.finishAd()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerAd)
        bannerAd = null
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        creativeIdentifier = baseAd.creativeId
        onAdLoaded()
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportError(adError)
    }

    override fun onAdImpression(baseAd: BaseAd) {
        onAdRevenuePaid()
    }

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdStart(baseAd: BaseAd) {
        // Do nothing
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        // Play failures take the same path as load failures, so both end only in reportError.
        onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdEnd(baseAd: BaseAd) {
        // Do nothing
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Do nothing
    }
}
