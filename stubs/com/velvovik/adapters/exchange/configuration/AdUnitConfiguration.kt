// Stands in for the exchange SDK's ad unit configuration: what one auction asks for.
package com.velvovik.adapters.exchange.configuration

import androidx.appcompat.widget.BannerParameters
import com.velvovik.adapters.exchange.api.data.AdFormat
import java.util.EnumSet

class AdUnitConfiguration {
    @JvmField var configId: String? = null
    @JvmField var bidFloor = 0f
    @JvmField val adFormats: EnumSet<AdFormat> = EnumSet.noneOf(AdFormat::class.java)
    @JvmField var bannerParameters: BannerParameters? = null
    @JvmField var maxVideoDuration = 0
    @JvmField var skipDelay = 0
    @JvmField var isMuted = true
    @JvmField var isRewarded = false
    @JvmField var isFullScreen = false
    @JvmField var responseId: String? = null
    @JvmField var winningDspName: String? = null
    @JvmField var domain: String? = null
    @JvmField var bundle: String? = null
    @JvmField var storeUrl: String? = null
    @JvmField var name: String? = null
    @JvmField var timeoutMs = 0
    @JvmField var keywords: String? = null
    /** A bit per format: 1 banner, 2 interstitial, 4 video. */
    val adFormat: Int get() = adFormats.sumOf { 1 shl it.ordinal }
    /** Extension data applied from a bid response. */
    @JvmField val ext = HashMap<String, Any>()

    fun setAdFormat(format: AdFormat) {
        adFormats.clear()
        adFormats.add(format)
    }
}
