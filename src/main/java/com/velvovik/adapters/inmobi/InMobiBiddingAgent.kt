/*
 * Runs an InMobi bid for one placement. requestBid attaches a fresh banner or interstitial agent,
 * which holds this object as its bidding agent, and then schedules work on SdkExecutor. The
 * agents' listeners report back through notifyLoaded, or post a failure directly. Results are
 * passed on only when they come from the agent that is currently attached.
 */
package com.velvovik.adapters.inmobi

import androidx.appcompat.app.s0_2
import androidx.emoji2.text.n_2
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.mediation.AdapterInfo
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.SdkExecutor
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

class InMobiBiddingAgent(
    type: Int, data: AdapterInfo, placementId: Long
) : BiddingUnit(placementId.toString(), type, data) {

    override fun requestBid(request: BidRequest) {
        // An adType of 1 selects a banner, and every other value selects an interstitial.
        attachAgent(if (this.adType == 1) {
            InMobiBannerAgent(placementId.toLong(), this)
        } else {
            InMobiInterstitialAgent(placementId.toLong(), this)
        })

        SdkExecutor.execute(s0_2(26, this, request.context))
    }

    override fun requireAdAgent(): MediationAgent {
        // Throws NullPointerException while adAgent is null.
        return adAgent ?: throw NullPointerException()
    }

    fun notifyLoaded(agent: MediationAgent, info: AdMetaInfo) {
        // Callbacks from an agent that has since been replaced are ignored.
        if (adAgent != agent) return

        // A success is posted with a NO_ERROR status alongside the fetched meta info.
        SdkExecutor.post(n_2(
            this,
            info,
            InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR),
            4
        ))
    }

}
