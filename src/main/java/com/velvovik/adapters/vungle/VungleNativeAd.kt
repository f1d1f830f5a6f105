/*
 * Loads a Vungle native ad and, once it loads, wraps it in a VungleNativeAdData that is handed to
 * onAdLoaded for rendering. nativeAd holds the SDK object from requestAd and nativeAdData the
 * wrapper; isAdCached needs the wrapper. disposeAd clears all three fields after passing the
 * wrapper to destroyMainThread, and onDestroyMainThread unregisters a VungleNativeAdData target.
 */
package com.velvovik.adapters.vungle

import android.view.View
import com.velvovik.mediation.MediationBannerAgent
import com.velvovik.sdk.base.SdkExecutor
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.NativeAdListener
import com.vungle.ads.VungleError
import errors.reportError

internal class VungleNativeAd(id: String, val adMarkup: String?) : MediationBannerAgent(id), NativeAdListener {

    private var nativeAd: NativeAd? = null
    private var nativeAdData: VungleNativeAdData? = null
    override var view: View? = null

    override fun requestAd() {
        val nativeAd = NativeAd(findActivity(), placementId)
        nativeAd.adListener = this
        nativeAd.setAdOptionsPosition(1)
        nativeAd.load(adMarkup)
        this.nativeAd = nativeAd
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is VungleNativeAdData) {
            target.unregisterView()
        }
    }

    override val isAdCached: Boolean
        get() = super.isAdCached && nativeAdData != null

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeAdData)
        nativeAdData = null
        nativeAd = null
        view = null
    }

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        // Ignore
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportError(adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdImpression(baseAd: BaseAd) {
        onAdRevenuePaid()
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Ignore
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // Callbacks from any ad other than the one last requested are ignored, so a stale load
        // cannot replace the current one.
        if (nativeAd != baseAd) return
        creativeIdentifier = baseAd.creativeId
        // The wrapper is built in a task posted through SdkExecutor and nativeAd is read again
        // inside it, so if disposeAd ran in between no load is reported.
        SdkExecutor.post(10) {
            val nativeAd = nativeAd ?: return@post
            nativeAdData = VungleNativeAdData(nativeAd).also {
                onAdLoaded(it)
            }
        }
    }

    override fun onAdStart(baseAd: BaseAd) {
        // Ignore
    }
}
