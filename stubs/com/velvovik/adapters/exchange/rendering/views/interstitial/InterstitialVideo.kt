// Stands in for the exchange SDK's video interstitial dialog: shows as a blank placeholder screen and runs its dismiss listener on close.
package com.velvovik.adapters.exchange.rendering.views.interstitial

import android.app.Activity
import android.content.Context
import adnetworks.Placeholder
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialManager
import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialView

class InterstitialVideo(
    private val context: Context,
    private val view: InterstitialView,
    private val manager: InterstitialManager,
    @JvmField val configuration: AdUnitConfiguration?
) {
    @JvmField var hasMoreCreatives = false
    @JvmField var dismissListener: Runnable? = null

    fun show() {
        Placeholder.show(context as Activity) { dismissListener?.run() }
        view.controller.listener?.onAdShown()
    }
}
