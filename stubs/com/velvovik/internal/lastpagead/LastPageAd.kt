// Stands in for the CAS last-page agent shown from the manager's last-page content.
package com.velvovik.internal.lastpagead

import ads.AdLoadCallback
import android.app.Activity
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.mediation.WaterfallManager
import com.velvovik.mediation.AdAgent

class LastPageAd(@JvmField val content: AdLoadCallback, waterfall: WaterfallManager, settings: PlacementSettings) :
    AdAgent(settings) {
    init {
        manager = waterfall
    }

    override val isAdCached: Boolean get() = true

    /** The page is a stand-in: it counts as shown and closed at once. */
    override fun showAd(activity: Activity) {
        onAdShown()
        onAdClosed()
    }

    override fun disposeAd() {
        super.disposeAd()
        manager = null
    }
}
