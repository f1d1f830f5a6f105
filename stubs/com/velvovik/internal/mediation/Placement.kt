// Stands in for the CAS banner placement of one size.
package com.velvovik.internal.mediation

import com.velvovik.internal.RemoteSettings

class Placement {
    @JvmField
    var floors = FloatArray(0)

    /** Takes the new floors and returns this placement. */
    fun update(settings: RemoteSettings, cpm: FloatArray): Placement {
        floors = cpm
        return this
    }
}
