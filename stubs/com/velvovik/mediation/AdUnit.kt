// Stands in for the CAS mediation unit base: settings, status code and request bookkeeping; a timed-out request moves its waterfall on.
package com.velvovik.mediation

import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.mediation.WaterfallManager
import com.velvovik.sdk.base.SdkExecutor

abstract class AdUnit(@JvmField var networkInfo: PlacementSettings) {
    /** 0 idle, 1 loading, 30..39 load errors. */
    @JvmField
    var statusCode = 0
    @JvmField
    var manager: WaterfallManager? = null
    @JvmField
    var cpm = 0.0
    @JvmField
    var requestedAt = 0L

    val network: String get() = networkInfo.network

    open val isAdCached: Boolean get() = false

    open fun beginRequest() {
        statusCode = 1
        requestedAt = System.currentTimeMillis()
    }

    /** A request still loading when its timeout fires ends with status 32 and its waterfall moves on (posted: the timer forgets its target once this returns). */
    open fun onRequestTimeout() {
        if (statusCode != 1) return
        statusCode = 32
        manager?.let { SdkExecutor.post { it.onUnitFinished(this) } }
    }
}

abstract class MediationUnit(networkInfo: PlacementSettings) : AdUnit(networkInfo)
