// Stand-in for Vungle's ad base: loads a test ad (no fill when the placement id says "nofill") and reports to its listener.
package com.vungle.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import adnetworks.Placeholder

open class BaseAd(@JvmField val context: Context, @JvmField val placementId: String) {
    open var adListener: BaseAdListener? = null
    var creativeId: String = ""
        private set
    private var loaded = false

    fun load(adMarkup: String?) {
        // No request is sent and the answer comes on a later main-thread turn; Vungle's own load
        // fetches the ad over the network.
        Handler(Looper.getMainLooper()).post {
            val listener = adListener ?: return@post
            if (Placeholder.noFill(placementId)) {
                listener.onAdFailedToLoad(this, VungleError(VungleError.NO_SERVE, "No fill for $placementId"))
            } else {
                // A bid markup names its creative; otherwise the placement does.
                creativeId = "vungle-" + (adMarkup ?: placementId)
                loaded = true
                listener.onAdLoaded(this)
                onLoaded()
            }
        }
    }

    fun canPlayAd(): Boolean = loaded

    internal open fun onLoaded() {
    }

    internal fun consume(): Boolean = loaded.also { loaded = false }
}

/** Fullscreen ads play over the activity as a blank placeholder screen. */
open class BaseFullscreenAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    fun play(context: Context) {
        val listener = adListener ?: return
        if (!consume()) return listener.onAdFailedToPlay(this, VungleError(VungleError.AD_NOT_LOADED, "Ad not loaded"))
        Placeholder.show(context as android.app.Activity) {
            val current = adListener
            if (current is RewardedAdListener) current.onAdRewarded(this)
            current?.onAdEnd(this)
        }
        listener.onAdStart(this)
        listener.onAdImpression(this)
    }
}

class InterstitialAd(context: Context, placementId: String) : BaseFullscreenAd(context, placementId)

class RewardedAd(context: Context, placementId: String) : BaseFullscreenAd(context, placementId) {
    var userId: String? = null
        private set

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
