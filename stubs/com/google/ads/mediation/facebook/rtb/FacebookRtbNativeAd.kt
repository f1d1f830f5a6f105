// Stand-in for the AdMob Meta adapter's native ad: d is its AdMob native-ad callback.
package com.google.ads.mediation.facebook.rtb

class FacebookRtbNativeAd(@JvmField var d: Callback?) {
    interface Callback {
        fun onVideoComplete()
    }
}
