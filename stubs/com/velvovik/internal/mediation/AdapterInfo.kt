// Stands in for the CAS network settings base: network name, settings JSON and log tag.
package com.velvovik.internal.mediation

import org.json.JSONObject

open class AdapterInfo(@JvmField val a: String) {
    @JvmField
    var setupData: JSONObject? = JSONObject()

    /** The network's settings JSON. */
    open fun c(): JSONObject = setupData ?: JSONObject().also { setupData = it }

    /** The log tag. */
    fun a(): String = "CAS.AI [$a]"
}
