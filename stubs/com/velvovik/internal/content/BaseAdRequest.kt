// Stands in for the CAS show request base: the mediation request, the app's listener, flags and events.
package com.velvovik.internal.content

import android.os.Bundle
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdAgent
import ads.AdListener

abstract class BaseAdRequest(@JvmField val request: MediationRequest, @JvmField val listener: AdListener?) {
    @JvmField
    var flags = 0

    /** Sends an analytics event when config flag 0x10 is set. */
    fun logEvent(name: String, agent: AdAgent) {
        val config = ServiceRegistry.config
        if ((config.flags and 0x10) == 16) {
            val bundle = Bundle()
            bundle.putString("ad", request.type.name)
            bundle.putString("action", name)
            bundle.putString("net", agent.network)
            config.logEvent(bundle, "CAS_Event")
        }
    }

    abstract fun onAdClosed(agent: AdAgent)

    abstract fun onShowFailed(agent: AdAgent, error: Throwable)
}
