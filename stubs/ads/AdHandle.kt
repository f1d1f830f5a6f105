// Stands in for the CAS MediationManager interface (also named ads.AdsManager, m3.AdHandle).
package ads

import android.app.Activity
import handlers.ActionHandler

interface AdHandle {
    val eventSource: ActionHandler
    fun requestInterstitial()
    fun hasLoadedInterstitial(): Boolean
    fun showRequestedInterstitial(activity: Activity, listener: AdShowCallback?)
    fun getManagerId(): String
}

typealias AdsManager = AdHandle
