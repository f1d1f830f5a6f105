// Stands in for the CAS network adapter base.
package com.velvovik.mediation

import android.content.Context
import android.util.Log
import adtype.AdSubType
import com.velvovik.internal.bidding.CrossMediationBid
import com.velvovik.internal.mediation.AdapterInfo
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.mediation.bidding.BiddingUnit

abstract class AdNetworkAdapter(@JvmField val net: String) {
    open val adapterVersion: String get() = ""
    open val requiredVersion: String get() = ""
    /** Empty when the network SDK is usable. */
    open val verifyError: String get() = ""
    open val versionAndVerify: String get() = adapterVersion + verifyError

    /** 0 new, 1 initialized, 52 invalid. */
    @JvmField
    var state = 0
    @JvmField
    var errorMessage: String? = null
    @JvmField
    var appID = ""
    @JvmField
    val adTypeECPM = FloatArray(3)
    @JvmField
    var isEarlyInit = false

    abstract fun prepareSettings(info: AdapterInfo)

    /** Starts the network SDK; the base has no SDK to start. */
    open fun initMain() {
        log("Initialized")
    }

    /** Runs initMain once; a throw marks the adapter invalid (52) with the error as message. */
    fun initialize() {
        if (state != 0) return
        try {
            initMain()
            state = 1
        } catch (e: Throwable) {
            state = 52
            errorMessage = e.message
            warning("Initialize failed: $e")
        }
    }

    open fun initMainFromSecondProcess(context: Context) {
        log("Second process: not supported")
    }

    /** 0 when the network does not bid. */
    open fun supportBidding(): Int = 0

    open fun initBidding(flag: Int, settings: PlacementSettings, subType: AdSubType?): BiddingUnit? = null

    open fun isWaterfallAllowedWithBidding(): Boolean = true

    /** The network's agent of the type for a waterfall placement; null when the network has none. */
    open fun initAgent(type: ads.AdFormat, settings: PlacementSettings): AdAgent? = null

    open fun migrateToMediation(network: String, flag: Int, settings: PlacementSettings) {
        log("Migrate to $network is not supported")
    }

    open fun connectToOwnMediation(bid: CrossMediationBid) {
        log("Connect to ${bid.targetNetwork} is not supported")
    }

    fun log(message: String) {
        Log.println(Log.DEBUG, "CAS.AI", "[$net] $message")
    }

    fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "[$net] $message")
    }

    companion object {
        @JvmStatic
        fun handlePosted(adapter: AdNetworkAdapter, message: String) {
            adapter.log(message)
        }
    }
}
