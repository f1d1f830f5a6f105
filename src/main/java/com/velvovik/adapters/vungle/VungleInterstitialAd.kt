/*
 * Loads a Vungle full-screen ad with the application context and plays it in a given activity,
 * forwarding SDK callbacks as agent events. interstitialAd is the shared state: requestAd fills
 * it, isAdCached and showAd require it, and disposeAd clears it. The class is open so the rewarded
 * subclass can put a different full-screen ad in the same field and reuse the show path and
 * callbacks.
 */
package com.velvovik.adapters.vungle

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import errors.reportError

internal open class VungleInterstitialAd(id: String, val adMarkup: String?) :
        MediationAgent(id), InterstitialAdListener {

    /**
     * Typed as BaseFullscreenAd so that both an InterstitialAd and the subclass's RewardedAd fit.
     */
    var interstitialAd: BaseFullscreenAd? = null

    init {
        waitForPayments = true
    }

    override val isAdCached: Boolean
        get() = super.isAdCached && interstitialAd != null

    override fun requestAd() {
        val context = context.applicationContext
        val interstitialAd = InterstitialAd(context, placementId)
        interstitialAd.adListener = this
        interstitialAd.load(adMarkup)
        this.interstitialAd = interstitialAd
    }

    override fun showAd(activity: Activity) {
        val interstitialAd = interstitialAd
        // Without a stored ad, showing reports not-ready instead of calling the SDK.
        if (interstitialAd == null) {
            onAdNotReadyToShow()
            return
        }
        interstitialAd.play(activity)
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitialAd = null
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        creativeIdentifier = baseAd.creativeId
        onAdLoaded()
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        reportError(adError)
    }

    override fun onAdClicked(baseAd: BaseAd) {
        onAdClicked()
    }

    override fun onAdStart(baseAd: BaseAd) {
        onAdShown()
    }

    override fun onAdImpression(baseAd: BaseAd) {
        onAdRevenuePaid()
    }

    override fun onAdEnd(baseAd: BaseAd) {
        onAdClosed()
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        // Codes 307, 10015 and 10038 are re-wrapped as a plain Error carrying only the message;
        // any other code passes the VungleError itself.
        if (adError.code == 307 ||
            adError.code == 10015 ||
            adError.code == 10038) {
            onAdFailedToShow(Error(adError.errorMessage))
        } else {
            onAdFailedToShow(adError)
        }
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
        // Do nothing
    }
}
