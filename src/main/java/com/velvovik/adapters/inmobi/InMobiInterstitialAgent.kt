/*
 * Adapts an InMobi interstitial to the mediation agent. An InMobiInterstitial is built lazily on
 * an Activity and kept until disposal. Loading goes through the preload manager when bidding, and
 * through a plain load otherwise. showAd displays the ad only once the SDK reports it ready, and
 * SDK events come back through InMobiInterstitialListener.
 */
package com.velvovik.adapters.inmobi

import android.app.Activity
import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.inmobi.ads.InMobiInterstitial

class InMobiInterstitialAgent(placementId: Long, bidding: InMobiBiddingAgent?) :
    MediationAgent(placementId.toString()), PreloadableAgent {

    val listener = InMobiInterstitialListener(this, bidding)
    var interstitial: InMobiInterstitial? = null

    init {
        setShowWithoutNetwork(false)
    }

    override fun preload(context: Context, listener: InMobiBiddingAgent) {
        // The SDK object needs an Activity. The given context is used if it is one; otherwise
        // findActivity supplies it.
        val instance = interstitial ?: buildInterstitial(context as? Activity ?: findActivity())
        instance.preloadManager.preload()
    }

    override fun disposeAd() {
        super.disposeAd()
        // Only the reference is cleared, so the next request or preload builds a new interstitial.
        interstitial = null
    }

    private fun buildInterstitial(activity: Activity): InMobiInterstitial {
        return InMobiInterstitial(activity, placementId.toLong(),  listener).also {
            it.setExtras(getPrivacyExtras(getPrivacySettings()))
            interstitial = it
        }
    }

    override fun onRequestMainThread() {
        val instance = interstitial ?: buildInterstitial(findActivity())
        // With a bidding agent, the preload manager's load is used; otherwise the interstitial's
        // own load is called.
        if (listener.listener != null) {
            instance.preloadManager.load()
        } else {
            instance.load()
        }
    }

    override val isAdCached: Boolean get() {
        // An interstitial object is also required, so after disposeAd the ad no longer counts as
        // cached.
        return super.isAdCached && interstitial != null
    }

    override fun showAd(activity: Activity) {
        val instance = interstitial
        // A missing or not-ready interstitial is reported through onAdNotReadyToShow instead of
        // calling show.
        if (instance == null || !instance.isReady) {
            onAdNotReadyToShow()
        } else {
            instance.show()
        }
    }

    override fun requestAd() {
        requestMainThread()
    }
}
