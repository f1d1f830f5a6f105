// Stand-in for InMobi's banner listener: every event a no-op until overridden.
package com.inmobi.ads.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner

abstract class BannerAdEventListener {
    open fun onAdLoadSucceeded(banner: InMobiBanner, adInfo: AdMetaInfo) {}
    open fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {}
    open fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {}
    open fun onAdFetchFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {}
    open fun onAdClicked(ad: InMobiBanner, params: MutableMap<Any, Any>) {}
}
