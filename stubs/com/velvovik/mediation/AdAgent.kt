// Stand-in for the CAS ad agent base: shows an ad and reports a failed show.
package com.velvovik.mediation

import android.app.Activity

abstract class AdAgent {
    @JvmField var showError: Throwable? = null

    abstract fun showAd(activity: Activity)

    open fun onAdFailedToShow(error: Throwable) {
        showError = error
    }
}
