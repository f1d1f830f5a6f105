// Stands in for the CAS bidding unit base: bid state and its agent; a won bid sends its win event.
package com.velvovik.mediation.bidding

import com.velvovik.adapters.exchange.rendering.networking.WinEventTracker
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.mediation.AdapterInfo
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.ScheduledTask

open class BiddingUnit(@JvmField val placementId: String, @JvmField val adType: Int, @JvmField val networkInfo: PlacementSettings) {
    constructor(placementId: String, adType: Int, info: AdapterInfo) : this(placementId, adType, info as? PlacementSettings ?: PlacementSettings(info.network, "", 0))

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
    var noticeCode = -1L

    val network: String get() = networkInfo.network
    val adAgent: MediationAgent? get() = agent as? MediationAgent
    /** The last bid error: message and code. */
    @JvmField
    var errorMessage: String? = null

    val format: Int get() = adType
    @JvmField
    var mediationBid: MediationBid? = null
    @JvmField
    var networkName: String = networkInfo.network
    @JvmField
    var creativeIdentifier: String? = null

    fun setCreativeIdentifier(id: String?) {
        creativeIdentifier = id
    }

    /** A unit that bids through requestBid gets the request's context. */
    open fun onRequestBid(request: BiddingRequest) {
        val context = request.context ?: return onRequestFailed("Bidding not supported", 0, -1)
        requestBid(BidRequest(context))
    }

    /** The agent that shows the won bid. */
    open fun createAgent(): AdAgent = requireAdAgent()

    /** A win (0) or loss notice; a won bid with a win URL (nurl) sends its win event. */
    open fun sendNotice(notice: BidNotice) {
        noticeCode = notice.code.toLong()
        val url = mediationBid?.json?.optString("nurl")
        if (notice.code == 0 && !url.isNullOrEmpty()) WinEventTracker(mediationBid!!, url).send()
    }

    fun attachAgent(agent: AdAgent) {
        this.agent = agent
    }

    open fun requireAdAgent(): AdAgent = agent ?: throw NullPointerException()

    open fun requestBid(request: BidRequest) {
        onRequestFailed("Bidding not supported", 0, -1)
    }

    /** The bid's price becomes the unit's cpm; the bidding round hears of the answer. */
    fun onRequestSuccess() {
        statusCode = 0
        errorMessage = null
        mediationBid?.let { cpm = it.price }
        manager?.session?.onAnswer(this)
    }

    /** Codes as in agent load failures; delay in seconds before the next bid, -1 for none. */
    fun onRequestFailed(message: String?, code: Int, delay: Int) {
        statusCode = 30 + code
        errorMessage = message
        manager?.session?.onAnswer(this)
    }

    open val isAdCached: Boolean get() = agent?.isAdCached == true

    fun reset() {
        cpm = 0.0
        statusCode = 0
        noticeCode = -1L
    }

    fun disposeAd() {
        agent?.disposeAd()
        agent = null
        reset()
    }

    open fun disposeBid() {
        timer?.cancel()
        timer = null
        expiresAt = 0L
        disposeAd()
    }
}
