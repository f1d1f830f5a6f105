// Stands in for the CAS bidding unit base: bid state and its agent.
package com.velvovik.mediation.bidding

import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.mediation.AdAgent
import com.velvovik.sdk.base.ScheduledTask

open class BiddingUnit(@JvmField val placementId: String, @JvmField val adType: Int, @JvmField val networkInfo: PlacementSettings) {
    @JvmField
    var agent: AdAgent? = null
    @JvmField
    var manager: BiddingManager? = null
    @JvmField
    var cpm = 0.0
    @JvmField
    var statusCode = 0
    @JvmField
    var timer: ScheduledTask? = null
    @JvmField
    var expiresAt = 0L
    /** The last win (0) or loss notice code sent. */
    @JvmField
    var noticeCode = -1

    val network: String get() = networkInfo.network

    open val isAdCached: Boolean get() = agent?.isAdCached == true

    fun reset() {
        cpm = 0.0
        statusCode = 0
        noticeCode = -1
    }

    fun disposeAd() {
        agent?.disposeAd()
        agent = null
        reset()
    }

    fun disposeBid() {
        timer?.cancel()
        timer = null
        expiresAt = 0L
        disposeAd()
    }
}
