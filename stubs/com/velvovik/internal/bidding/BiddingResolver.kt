// Stands in for the CAS bid resolver: sends win (code 0) or loss notices.
package com.velvovik.internal.bidding

import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BiddingUnit

class BiddingResolver(
    @JvmField val manager: BiddingManager,
    @JvmField val winner: BiddingUnit?,
    @JvmField val code: Int,
    @JvmField val price: Double,
    @JvmField val network: String
) {
    fun deliver(unit: BiddingUnit) {
        manager.notifyWon(unit)
    }

    fun resolve(bids: Array<BiddingUnit>) {
        for (bid in bids) if (bid !== winner) bid.sendNotice(BidNotice(code))
    }
}
