// Stands in for the CAS waterfall slot of one placement and floor: a request has the network's adapter create the agent that takes the slot and its request timeout.
package com.velvovik.internal.mediation

import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.MediationUnit
import java.lang.ref.WeakReference

class WaterfallUnit(settings: PlacementSettings, floor: Double) : MediationUnit(settings) {
    init {
        cpm = floor
    }

    /** The agent replaces this unit and loads; without an agent the slot fails (status 36) and the waterfall moves on. */
    override fun beginRequest() {
        super.beginRequest()
        val manager = manager ?: return
        val agent = try {
            ServiceRegistry.adapters.createAdapter(networkInfo.network)?.initAgent(manager.type, networkInfo)
        } catch (e: Throwable) {
            null
        }
        if (agent == null) {
            statusCode = 36
            manager.onUnitFinished(this)
            return
        }
        agent.networkInfo = networkInfo
        agent.cpm = cpm
        manager.replaceUnit(manager.units.indexOf(this), agent)
        // The slot's request timeout now times the agent.
        manager.timer.target = WeakReference(agent)
        agent.beginRequest()
    }
}
