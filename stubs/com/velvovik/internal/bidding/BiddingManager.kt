// Stands in for the CAS bidding manager of one ad type: its ready agent is the winning bidder's.
package com.velvovik.internal.bidding

import ads.AdFormat
import com.velvovik.internal.impl.DelayedTask
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BiddingUnit

class BiddingManager(@JvmField val type: AdFormat, @JvmField val bidders: Array<BiddingUnit>, @JvmField val owner: MediationRequest) {
    @JvmField
    var session: BiddingSession? = null
    @JvmField
    val timer = DelayedTask()

    val loadingBid: BiddingSession? get() = session
    val loadJob: DelayedTask get() = timer
    val typeName: String get() = logName()

    fun logName(): String = "${owner.typeName} Bidding"

    /** The ready bidder that won: the highest price, a tie going to the later bidder, as the request settles it. */
    fun findReadyAgent(): AdAgent? = bidders.filter { it.isAdCached }.sortedBy { it.cpm }.lastOrNull()?.agent

    fun notifyWon(unit: BiddingUnit) {
        unit.sendNotice(BidNotice(0))
        owner.scheduleLoadedCallback()
    }
}
