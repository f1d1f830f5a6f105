// Stand-in for the AdMob Meta adapter's native ad: callback is its AdMob native-ad callback.
package com.google.ads.mediation.facebook.rtb

class FacebookRtbNativeAd(@JvmField var callback: Callback?) {
    interface Callback {
        fun onVideoComplete()
    }
}
