// Stand-in for IronSource LevelPlay's native ad: its listener and the two event entry points (notifyAdLoaded, notifyAdImpression).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public interface Listener {
        void onAdLoaded(LevelPlayNativeAd ad, AdInfo info);

        void onAdImpression(LevelPlayNativeAd ad, AdInfo info);
    }

    public Listener listener;

    public static void notifyAdLoaded(LevelPlayNativeAd ad, AdInfo info) {
        if (ad.listener != null) ad.listener.onAdLoaded(ad, info);
    }

    public static void notifyAdImpression(LevelPlayNativeAd ad, AdInfo info) {
        if (ad.listener != null) ad.listener.onAdImpression(ad, info);
    }
}
