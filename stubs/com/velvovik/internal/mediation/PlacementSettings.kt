// Stands in for the CAS placement settings of one network.
package com.velvovik.internal.mediation

open class PlacementSettings(net: String, @JvmField val label: String, @JvmField val kind: Int) : AdapterInfo(net) {
    @JvmField
    var priority = 0

    fun displayName(): String = if (label.isEmpty()) network else "$network $label"
}
