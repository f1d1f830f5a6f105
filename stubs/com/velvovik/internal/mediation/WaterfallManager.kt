// Stands in for the CAS waterfall of one ad type: loads its units in order, then settles the request.
package com.velvovik.internal.mediation

import ads.AdFormat
import com.velvovik.internal.impl.DelayedTask
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdUnit

class WaterfallManager(
    @JvmField val type: AdFormat,
    @JvmField val units: Array<AdUnit>,
    @JvmField val lastPriority: Int,
    @JvmField val owner: MediationRequest
) {
    /** The unit being loaded; units.size when the waterfall is done. */
    @JvmField
    var index = units.size
    /** The request timeout of the unit being loaded. */
    @JvmField
    val timer = DelayedTask()

    var loadIndex: Int
        get() = index
        set(value) { index = value }
    val typeName: String get() = logName()

    fun logName(): String = "${owner.typeName} Waterfall"

    fun scheduleRequest(request: MediationRequest) {
        index = 0
        loadNext()
    }

    fun loadUnit(unit: AdUnit) {
        if (unit.isAdCached) onUnitFinished(unit) else timer.schedule(unit)
    }

    /** The loading unit finished (loaded, failed or timed out): the next one loads. */
    fun onUnitFinished(unit: AdUnit) {
        if (index < units.size && units[index] === unit) {
            index++
            loadNext()
        }
    }

    private fun loadNext() {
        if (index < units.size) loadUnit(units[index]) else owner.processResponses()
    }

    fun findReadyAgent(): AdAgent? = units.firstOrNull { it is AdAgent && it.isAdCached } as AdAgent?

    fun replaceUnit(i: Int, unit: AdUnit) {
        unit.manager = this
        units[i] = unit
    }

    /** A released agent's slot gets a fresh unit with the same settings and floor. */
    fun onAgentReleased(agent: AdAgent) {
        val i = units.indexOf(agent)
        if (i >= 0) replaceUnit(i, WaterfallUnit(agent.networkInfo, agent.cpm))
    }
}
