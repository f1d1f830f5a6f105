// Stands in for the CAS waterfall slot of one placement and floor (its network adapters come later).
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationUnit

class WaterfallUnit(settings: PlacementSettings, floor: Double) : MediationUnit(settings) {
    init {
        cpm = floor
    }

    override fun onRequestTimeout() {
        super.onRequestTimeout()
        manager?.onUnitFinished(this)
    }
}
