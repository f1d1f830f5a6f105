// Stands in for the CAS placement settings of one network.
package com.velvovik.internal.mediation

import org.json.JSONObject

open class PlacementSettings(net: String, @JvmField val label: String, @JvmField val kind: Int) : AdapterInfo(net) {
    val network: String get() = a
    val networkName: String get() = a
    @JvmField
    var priority = 0

    fun displayName(): String = if (label.isEmpty()) a else "$a $label"

    fun json(): JSONObject = c()
}
