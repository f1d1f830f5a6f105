/*
 * Checks that NativeAdCallbackTask dispatches on its last argument. Kind 0 reaches the listener's
 * onAdLoaded and kind 5 its onAdImpression, each with the AdInfo given to that task.
 */
package ads;

import static org.junit.Assert.*;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import org.junit.Test;

public class NativeAdCallbackTaskTest {
    @Test
    public void deliversTypeZeroAsLoadedAndOthersAsImpression() {
        StringBuilder calls = new StringBuilder();
        LevelPlayNativeAd ad = new LevelPlayNativeAd();
        ad.listener = new LevelPlayNativeAd.Listener() {
            @Override public void onAdLoaded(LevelPlayNativeAd a, AdInfo info) { calls.append("loaded ").append(info.adUnit).append(';'); }
            @Override public void onAdImpression(LevelPlayNativeAd a, AdInfo info) { calls.append("impression ").append(info.adUnit).append(';'); }
        };
        new NativeAdCallbackTask(ad, new AdInfo("n1", "x"), 0).run();
        new NativeAdCallbackTask(ad, new AdInfo("n2", "x"), 5).run();
        // One shared log string checks both order and count, so an extra, missing or swapped
        // callback changes it.
        assertEquals("loaded n1;impression n2;", calls.toString());
    }
}
