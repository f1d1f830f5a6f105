// Stands in for the CAS ad agent base: show, callbacks to the show request, bookkeeping.
package com.velvovik.mediation

import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.BaseAdRequest
import com.velvovik.internal.mediation.PlacementSettings

abstract class AdAgent(networkInfo: PlacementSettings) : MediationUnit(networkInfo) {
    constructor() : this(PlacementSettings("", "", 12))

    private var contentListener: BaseAdRequest? = null
    @JvmField
    var errorDelayUntil = 0L
    /** The last error of showAd. */
    @JvmField
    var showError: Throwable? = null

    abstract fun showAd(activity: Activity)

    /** Releases the ad; the show request no longer hears from this agent. */
    open fun disposeAd() {
        contentListener = null
    }

    fun setContentListener(listener: BaseAdRequest?) {
        contentListener = listener
    }

    fun setStatusCode(code: Int) {
        statusCode = code
    }

    /** Records the error and keeps the agent from loading again for seconds. */
    fun setErrorDelay(message: String, seconds: Int, code: Int) {
        statusCode = code
        errorDelayUntil = System.currentTimeMillis() + seconds * 1000L
        warning(message)
    }

    open fun onAdShown() {
        log("Shown")
    }

    open fun onAdClosed() {
        contentListener?.onAdClosed(this)
    }

    open fun onAdFailedToShow(error: Throwable) {
        showError = error
        contentListener?.onShowFailed(this, error)
    }

    @JvmOverloads
    fun log(message: String, verbose: Boolean = false) {
        Log.println(if (verbose) Log.VERBOSE else Log.DEBUG, "CAS.AI", "[${networkInfo.displayName()}] $message")
    }

    fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "[${networkInfo.displayName()}] $message")
    }
}
