// Stands in for the CAS bidding round: asks no network (the bidding adapters come later) and settles the request.
package com.velvovik.internal.bidding

import android.content.Context
import com.velvovik.adapters.exchange.rendering.interstitial.ReferenceHolder

class BiddingSession(manager: BiddingManager, @JvmField val context: Context?) : Runnable {
    @JvmField
    val listenerRef = ReferenceHolder(manager, 7)

    override fun run() {
        val manager = listenerRef.ref as BiddingManager? ?: return
        for (bidder in manager.bidders) if (!bidder.isAdCached) bidder.statusCode = 30
        manager.session = null
        manager.owner.processResponses()
    }
}
