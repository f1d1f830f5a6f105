// Stand-in for the CAS network adapter base: a posted message reaches the adapter's log.
package com.velvovik.mediation

import android.util.Log

abstract class AdNetworkAdapter(@JvmField val net: String) {
    @JvmField var appID = ""

    abstract fun prepareSettings(info: AdapterInfo)

    fun log(message: String) {
        Log.println(Log.DEBUG, "CAS.AI", "[$net] $message")
    }

    companion object {
        @JvmStatic
        fun handlePosted(adapter: AdNetworkAdapter, message: String) {
            adapter.log(message)
        }
    }
}
