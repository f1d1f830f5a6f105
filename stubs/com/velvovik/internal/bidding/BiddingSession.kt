// Stands in for the CAS bidding round: asks each bidder without a cached ad for a bid at the request's floor, loads each bid's ad, and settles the request when all have answered or the manager's timer runs out.
package com.velvovik.internal.bidding

import android.content.Context
import com.velvovik.adapters.exchange.rendering.interstitial.ReferenceHolder
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.mediation.AdUnit
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BiddingUnit

class BiddingSession(manager: BiddingManager, @JvmField val context: Context?) : Runnable {
    @JvmField
    val listenerRef = ReferenceHolder(manager, 7)
    private val waiting = HashSet<BiddingUnit>()
    /** The timer's target: its timeout settles the round. */
    private val deadline = object : AdUnit(PlacementSettings("Bidding", "", 0)) {
        override fun onRequestTimeout() = settle()
    }

    override fun run() {
        val manager = listenerRef.ref as BiddingManager? ?: return
        manager.bidders.filterTo(waiting) { !it.isAdCached }
        if (waiting.isEmpty()) return settle()
        manager.timer.schedule(deadline)
        val request = BiddingRequest(manager.owner.requestFloor, null, BiddingRequest.Extras(null, null, 0), context)
        for (bidder in waiting.toList()) {
            try {
                bidder.onRequestBid(request)
            } catch (e: Throwable) {
                bidder.onRequestFailed(e.toString(), 0, -1)
            }
        }
    }

    /** A bidder's success or failure; a bid counts as answered once its ad has loaded or failed to. */
    fun onAnswer(unit: BiddingUnit) {
        if (unit !in waiting) return
        if (unit.statusCode == 0 && !unit.isAdCached) {
            val agent = (unit.agent ?: unit.createAgent()) as MediationAgent
            if (agent.statusCode == 1) return
            unit.attachAgent(agent)
            agent.bidder = unit
            agent.networkInfo = unit.networkInfo
            agent.cpm = unit.cpm
            agent.beginRequest()
            return
        }
        waiting.remove(unit)
        if (waiting.isEmpty()) settle()
    }

    private fun settle() {
        val manager = listenerRef.ref as BiddingManager? ?: return
        listenerRef.ref = null
        manager.timer.cancel()
        // A bidder still unanswered times out.
        for (bidder in waiting) if (!bidder.isAdCached) bidder.statusCode = 32
        if (manager.session === this) manager.session = null
        manager.owner.processResponses()
    }
}
