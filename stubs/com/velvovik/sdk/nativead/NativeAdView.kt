// Stands in for the CAS native ad view: a frame holding the media, ad choices and icon slots and the clickable views.
package com.velvovik.sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

open class NativeAdView(context: Context) : FrameLayout(context) {
    @JvmField var mediaView: ViewGroup? = null
    @JvmField var adChoicesView: ViewGroup? = null
    @JvmField var iconView: ImageView? = null
    @JvmField val clickableViews: MutableList<View> = ArrayList()
}
