// Stands in for the CAS MediationManager interface.
package ads

import android.app.Activity
import handlers.ActionHandler

interface AdHandle {
    val eventSource: ActionHandler
    fun requestInterstitial()
    fun hasLoadedInterstitial(): Boolean
    fun showRequestedInterstitial(activity: Activity, listener: AdListener?)
    fun getManagerId(): String
}
