/*
 * Routes InMobi banner SDK callbacks to the banner agent. When a bidding agent is present, it also
 * reports bid fetch results to it. Load results and clicks go to the agent, and fetch results go
 * to the bidding agent.
 */
package com.velvovik.adapters.inmobi

import androidx.emoji2.text.n_2
import com.velvovik.sdk.base.SdkExecutor
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class InMobiBannerListener(val agent: InMobiBannerAgent, val listener: InMobiBiddingAgent?) :
    BannerAdEventListener() {

    override fun onAdLoadSucceeded(banner: InMobiBanner, adInfo: AdMetaInfo) {
        // The creative ID is recorded before onAdLoaded, so it is already set when the loaded
        // event is handled.
        agent.setCreativeIdentifier(adInfo.creativeID)
        agent.onAdLoaded()
    }

    override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
        // The SDK status is turned into the mediation error code by mapErrorCode in InMobiUtils.
        agent.onAdFailedToLoad(status.message, mapErrorCode(status))
    }

    override fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {
        listener?.notifyLoaded(agent, info)
    }

    override fun onAdFetchFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        listener?.let {
            // Failures from an agent that is no longer the bidding agent's attached agent are
            // dropped, matching the check in notifyLoaded.
            if (it.adAgent == agent) {
                SdkExecutor.post(n_2(it, null, status, 4))
            }
        }
    }

    override fun onAdClicked(ad: InMobiBanner, params: MutableMap<Any,  Any>) {
        agent.onAdClicked()
    }

}
