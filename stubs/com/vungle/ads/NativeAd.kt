// Stand-in for Vungle's native ad: test assets once loaded, and the registered views (a tap on one is a click).
package com.vungle.ads

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import media.MediaView

/**
 * The text getters stay empty until a load succeeds; registerViewForInteraction makes each given
 * view, or root if none is given, report taps as clicks.
 */
class NativeAd(context: Context, placementId: String) : BaseAd(context, placementId) {
    @JvmField var adOptionsPosition = 0
    @JvmField var registered: List<View>? = null
    val adTitle: String get() = if (canPlayAd()) "Test ad" else ""
    val adBodyText: String get() = if (canPlayAd()) placementId else ""
    val adCallToActionText: String get() = if (canPlayAd()) "Open" else ""
    val adSponsoredText: String get() = ""
    val appIcon: String get() = ""
    val adStarRating: Double? get() = null

    fun setAdOptionsPosition(position: Int) {
        adOptionsPosition = position
    }

    fun registerViewForInteraction(root: FrameLayout, mediaView: MediaView, iconView: ImageView?, clickableViews: MutableList<View>?) {
        val views = clickableViews ?: mutableListOf(root)
        views.forEach { it.setOnClickListener { adListener?.onAdClicked(this) } }
        registered = views
    }

    fun unregisterView() {
        registered?.forEach { it.setOnClickListener(null) }
        registered = null
    }
}
