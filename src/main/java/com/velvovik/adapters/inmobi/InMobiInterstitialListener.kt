/*
 * Routes InMobi interstitial SDK callbacks to the interstitial agent's lifecycle methods. When a
 * bidding agent is present, it also reports fetch results to it. Load, display, display failure,
 * dismissal, click and reward events each map onto one agent call.
 */
package com.velvovik.adapters.inmobi

import androidx.emoji2.text.n_2
import com.velvovik.sdk.base.SdkExecutor
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

class InMobiInterstitialListener(val agent: InMobiInterstitialAgent, val listener: InMobiBiddingAgent?) :
    InterstitialAdEventListener() {

    override fun onAdLoadSucceeded(ad: InMobiInterstitial, adInfo: AdMetaInfo) {
        // The creative ID is set first, so it is available when the loaded event is handled.
        agent.setCreativeIdentifier(adInfo.creativeID)
        agent.onAdLoaded()
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        agent.onAdFailedToLoad(status.message, mapErrorCode(status))
    }

    override fun onAdFetchSuccessful(ad: InMobiInterstitial, adInfo: AdMetaInfo) {
        // notifyLoaded discards this result when the bidding agent's attached agent is a different
        // one.
        listener?.notifyLoaded(agent, adInfo)
    }

    override fun onAdFetchFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        listener?.let {
            // Only failures from the currently attached agent are posted; failures from stale
            // agents are dropped.
            if (it.adAgent == agent) {
                SdkExecutor.post(n_2(it, null, status, 4))
            }
        }
    }

    override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any,  Any>) {
        agent.onAdClicked()
    }

    override fun onAdDisplayed(ad: InMobiInterstitial, adInfo: AdMetaInfo) {
        agent.onAdShown()
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        // The callback carries no status, so a bare Exception with no message is passed.
        agent.onAdFailedToShow(Exception())
    }

    override fun onAdDismissed(ad: InMobiInterstitial) {
        agent.onAdClosed()
    }

    override fun onRewardsUnlocked(ad: InMobiInterstitial, params: MutableMap<Any,  Any>) {
        // Unlocking rewards is reported as completion of the ad.
        agent.onAdCompleted()
    }
}
