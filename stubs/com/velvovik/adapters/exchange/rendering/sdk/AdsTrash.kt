// Stands in for the CAS dummy manager handed out outside the main process or for an invalid id.
package com.velvovik.adapters.exchange.rendering.sdk

import ads.AdHandle
import ads.AdListener
import android.app.Activity
import android.util.Log
import handlers.ActionHandler
import com.velvovik.mediation.AdNetworkAdapter

class AdsTrash(private val casId: String) : AdHandle {
    override val eventSource = ActionHandler(9)

    /** Nothing loads. */
    override fun requestInterstitial() {
        Log.d("CAS.AI", "Manager $casId does not load ads")
    }

    override fun hasLoadedInterstitial(): Boolean = false

    /** Nothing shows: the listener hears at once that no ad was shown. */
    override fun showRequestedInterstitial(activity: Activity, listener: AdListener?) {
        listener?.onAdShown()
    }

    override fun getManagerId(): String = casId

    companion object {
        @JvmStatic
        fun createAdapter(name: String): AdNetworkAdapter = AdapterRegistry.instantiateAdapter(name)
    }
}
