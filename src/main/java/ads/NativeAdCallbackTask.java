/*
 * Runnable that defers one LevelPlay native ad notification. The constructor captures an ad, its
 * AdInfo and an int selector, and run passes the ad and info to the static LevelPlayNativeAd
 * notify method that the selector picks.
 */
package ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdCallbackTask implements Runnable {
    public final LevelPlayNativeAd ad;
    public final AdInfo info;
    /**
     * Not validated; any int is accepted and handled by run.
     */
    public final int type;

    public NativeAdCallbackTask(LevelPlayNativeAd ad, AdInfo info, int type) {
        this.type = type;
        this.ad = ad;
        this.info = info;
    }

    @Override
    public final void run() {
        int type = this.type;
        AdInfo adInfo = this.info;
        LevelPlayNativeAd nativeAd = this.ad;
        // Only type 0 selects notifyAdLoaded; every other value falls through to notifyAdImpression.
        switch (type) {
            case 0:
                LevelPlayNativeAd.notifyAdLoaded(nativeAd, adInfo);
                break;
            default:
                LevelPlayNativeAd.notifyAdImpression(nativeAd, adInfo);
                break;
        }
    }
}
