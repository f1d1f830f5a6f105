// Stand-in for InMobi's interstitial: loads a test ad (no fill for a placement id <= 0; its bid worked out from the placement id, see AdMetaInfo.of) and shows a blank placeholder screen.
package com.inmobi.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import adnetworks.Placeholder
import com.inmobi.ads.listeners.InterstitialAdEventListener

class InMobiInterstitial(private val activity: Activity, @JvmField val placementId: Long, private val listener: InterstitialAdEventListener) {
    @JvmField var extras: Map<String, String>? = null
    @JvmField val preloadManager = InMobiBanner.PreloadManager(this)
    var isReady = false
        private set

    fun setExtras(extras: Map<String, String>?) { this.extras = extras }

    fun load() = post(false)

    internal fun post(fetchOnly: Boolean) {
        Handler(Looper.getMainLooper()).post {
            val info = AdMetaInfo.of(placementId)
            if (placementId <= 0) {
                val status = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)
                if (fetchOnly) listener.onAdFetchFailed(this, status) else listener.onAdLoadFailed(this, status)
            } else if (fetchOnly) {
                listener.onAdFetchSuccessful(this, info)
            } else {
                isReady = true
                listener.onAdLoadSucceeded(this, info)
            }
        }
    }

    fun show() {
        if (!isReady) return listener.onAdDisplayFailed(this)
        isReady = false
        Placeholder.show(activity) { listener.onAdDismissed(this) }
        listener.onAdDisplayed(this, AdMetaInfo.of(placementId))
    }
}
