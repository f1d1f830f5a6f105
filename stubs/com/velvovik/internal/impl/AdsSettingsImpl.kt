// Stands in for the CAS global ads settings (intervals and loading mode).
package com.velvovik.internal.impl

class AdsSettingsImpl {
    /** Seconds between interstitials; -1 is unset. */
    @JvmField
    var interstitialInterval = 0
    @JvmField
    var trialAdFreeInterval = 0
    /** Seconds between banner refreshes. */
    @JvmField
    var bannerRefreshInterval = 30
    /** -1 is unset and counts as mode 2 (automatic requests); 5 is manual. */
    @JvmField
    var loadingMode = -1
}
