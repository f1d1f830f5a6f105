// Stands in for the CAS weakly held task: 0 retries a request, 1 reports loaded, 2 expires a bid.
package com.velvovik.internal.mediation

import com.velvovik.mediation.bidding.BiddingUnit
import java.lang.ref.WeakReference

class WeakTask(val kind: Int, val ref: WeakReference<*>) : Runnable {
    override fun run() {
        val target = ref.get() ?: return
        when (kind) {
            0 -> (target as MediationRequest).requestAd()
            1 -> (target as MediationRequest).notifyLoaded()
            2 -> (target as BiddingUnit).disposeBid()
        }
    }
}
