// Stands in for the CAS integration-page agent shown in integration mode.
package com.velvovik.internal.integration

import android.app.Activity
import androidx.appcompat.widget.IntegrationPageContent
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.mediation.WaterfallManager
import com.velvovik.mediation.AdAgent

class IntegrationAgent(@JvmField val content: IntegrationPageContent, waterfall: WaterfallManager, settings: PlacementSettings) :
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
