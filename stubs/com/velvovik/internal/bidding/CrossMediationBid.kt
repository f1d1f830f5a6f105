// Stands in for the CAS bid placed through another mediation.
package com.velvovik.internal.bidding

import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.mediation.bidding.BiddingUnit

class CrossMediationBid(flag: Int, settings: PlacementSettings, @JvmField val mediation: String) :
    BiddingUnit(settings.label, flag, settings) {
    /** The mediation's network name, e.g. "admob" gives "Admob". */
    val targetNetwork: String get() = mediation.replaceFirstChar { it.uppercaseChar() }

    fun targetName(): String = mediation
}
