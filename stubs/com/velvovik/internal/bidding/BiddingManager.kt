// Stands in for the CAS bidding manager of one ad type.
package com.velvovik.internal.bidding

import adtype.AdType
import com.velvovik.internal.impl.DelayedTask
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BiddingUnit

class BiddingManager(@JvmField val type: AdType, @JvmField val bidders: Array<BiddingUnit>, @JvmField val owner: MediationRequest) {
    @JvmField
    var session: BiddingSession? = null
    @JvmField
    val timer = DelayedTask()

    val loadingBid: BiddingSession? get() = session
    val loadJob: DelayedTask get() = timer
    val typeName: String get() = logName()

    fun logName(): String = "${owner.typeName} Bidding"

    fun findReadyAgent(): AdAgent? = bidders.firstOrNull { it.isAdCached }?.agent

    fun notifyWon(unit: BiddingUnit) {
        unit.sendNotice(BidNotice(0))
        owner.scheduleLoadedCallback()
    }
}
