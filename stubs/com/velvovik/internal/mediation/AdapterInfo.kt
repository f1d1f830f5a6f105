// Stands in for the CAS network settings base: network name, settings JSON and log tag.
package com.velvovik.internal.mediation

import org.json.JSONObject

open class AdapterInfo(@JvmField val network: String) {
    @JvmField
    var setupData: JSONObject? = JSONObject()

    /** The network's settings JSON. */
    open fun json(): JSONObject = setupData ?: JSONObject().also { setupData = it }

    /** The log tag. */
    fun logTag(): String = "CAS.AI [$network]"
}
