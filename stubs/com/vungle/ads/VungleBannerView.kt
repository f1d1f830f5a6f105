// Stand-in for Vungle's banner view: a blank banner of the given size whose ad loads as BaseAd does; shown at load, a tap is a click.
package com.vungle.ads

import android.content.Context
import android.widget.FrameLayout

class VungleBannerView(context: Context, placementId: String, @JvmField val adSize: VungleAdSize) : FrameLayout(context) {
    private val ad = object : BaseAd(context, placementId) {
        override fun onLoaded() {
            adListener?.onAdImpression(this)
        }
    }

    var adListener: BannerAdListener?
        get() = ad.adListener as BannerAdListener?
        set(value) { ad.adListener = value }

    init {
        setOnClickListener { ad.adListener?.onAdClicked(ad) }
    }

    fun load(adMarkup: String?) = ad.load(adMarkup)

    fun finishAd() {
        ad.adListener = null
        removeAllViews()
    }
}

class VungleAdSize(@JvmField val width: Int, @JvmField val height: Int) {
    companion object {
        @JvmField val BANNER = VungleAdSize(320, 50)
        @JvmField val BANNER_LEADERBOARD = VungleAdSize(728, 90)
        @JvmField val MREC = VungleAdSize(300, 250)
    }
}
