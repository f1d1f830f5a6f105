// Stands in for the CAS native ad assets a network agent fills, and its view binding.
package com.velvovik.mediation

import android.content.Context
import android.net.Uri
import android.view.View
import com.velvovik.sdk.nativead.NativeAd
import com.velvovik.sdk.nativead.NativeAdView

abstract class NativeAdData : NativeAd() {
    @JvmField var title: String? = null
    @JvmField var body: String? = null
    @JvmField var callToAction: String? = null
    @JvmField var starRating: Double? = null
    @JvmField var sponsoredText: String? = null
    @JvmField var iconUri: Uri? = null
    @JvmField var adChoicesPlacement = 0

    open fun createIconView(context: Context): View? = null

    open fun createMediaView(context: Context): View? = null

    open fun registerView(view: NativeAdView) {
    }

    open fun unregisterView() {
    }
}
