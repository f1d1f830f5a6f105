/*
 * Adapts a loaded Vungle NativeAd to the shared NativeAdData: the constructor copies its texts,
 * rating and icon address, the create methods supply empty icon and media views, and registerView
 * binds the SDK ad to a rendered NativeAdView. unregisterView releases that binding and drops the
 * ad, after which registerView throws.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.NativeAdData
import com.velvovik.sdk.nativead.NativeAdView
import com.vungle.ads.NativeAd
import media.MediaView
import kotlin.math.roundToInt

internal class VungleNativeAdData(
    nativeAd: NativeAd
) : NativeAdData() {
    private var nativeAd: NativeAd? = nativeAd

    init {
        // Empty strings from the SDK are stored as null.
        title = nativeAd.adTitle.ifEmpty { null }
        body = nativeAd.adBodyText.ifEmpty { null }
        callToAction = nativeAd.adCallToActionText.ifEmpty { null }
        starRating = nativeAd.adStarRating
        sponsoredText = nativeAd.adSponsoredText.ifEmpty { null }
        iconUri = nativeAd.appIcon.ifEmpty { null }?.let { Uri.parse(it) }
        adChoicesPlacement = 0
    }

    override fun createIconView(context: Context): View? {
        // 20 density-independent pixels rounded to whole pixels, for example 55 at density 2.75 or
        // 30 at density 1.5.
        val sizePx = (20f * context.resources.displayMetrics.density).roundToInt()
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
        }
    }

    override fun createMediaView(context: Context): View? {
        return MediaView(context)
    }

    override fun registerView(view: NativeAdView) {
        val vungleNativeAd = nativeAd
        if (vungleNativeAd == null) {
            throw UnsupportedOperationException()
        }
        if (!vungleNativeAd.canPlayAd()) {
            throw IllegalStateException()
        }
        // An existing MediaView inside the media container is reused, otherwise a new one is made;
        // either way it joins the clickable views.
        val mediaView = view.mediaView?.getChildAt(0) as? MediaView ?: MediaView(view.context)
        val clickableViews = view.clickableViews
        clickableViews.add(mediaView)
        // The first child of adChoicesView is passed when it is a FrameLayout, otherwise the whole
        // NativeAdView.
        vungleNativeAd.registerViewForInteraction(
            (view.adChoicesView?.getChildAt(0) as? FrameLayout) ?: view,
            mediaView,
            view.iconView,
            clickableViews
        )
    }

    override fun unregisterView() {
        val vungleNativeAd = nativeAd
        if (vungleNativeAd != null) {
            vungleNativeAd.unregisterView()
        }
        nativeAd = null
    }
}
