/*
 * Tests AdsInitializer built through MediationManagerProvider. Initialisation finishes only when
 * the main looper runs after getManager returns. Settings for the id come from AdServer.apps, and
 * an AdStatus passed through setRequest gets the manager in its config. Loading before
 * initialisation waits for it. Showing without a loaded ad, or inside the interstitial interval,
 * reports onAdShown, which is logged as "notShown;".
 */
package com.velvovik.internal.impl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velvovik.internal.AdServer;
import com.velvovik.internal.content.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adcallbacks.AdStatus;
import ads.AdListener;
import adsdk.AdsSdk;

@RunWith(RobolectricTestRunner.class)
public class AdsInitializerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder calls = new StringBuilder();
    private final AdListener listener = new AdListener() {
        @Override public void onAdShown() { calls.append("notShown;"); }
        @Override public void onAdDismissed() { calls.append("closed;"); }
    };

    private AdsInitializer build(String casId, AdStatus initListener) {
        MediationManagerProvider builder = new MediationManagerProvider();
        builder.setCasId(casId);
        builder.setFlags(2);
        builder.setRequest(initListener);
        return (AdsInitializer) builder.getManager(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initialisesAndTellsTheInitListener() {
        AdStatus initListener = new AdStatus(1);
        // The config entry for the id must be present while the looper runs. It is removed
        // afterwards so it does not leak into other tests.
        AdServer.apps.put("init.id", "{bannerRefreshInterval: 45}");
        AdsInitializer manager = build("init.id", initListener);
        // Initialisation has not finished when getManager returns; the looper has to run first.
        assertFalse(manager.initialized);
        idle();
        AdServer.apps.remove("init.id");
        assertTrue(manager.initialized);
        assertSame(manager, initListener.config.manager);
        // The value 45 from the config JSON ends up in the global AdsSdk.settings.
        assertEquals(45, AdsSdk.settings.bannerRefreshInterval);
    }

    @Test
    public void loadWaitsForInitThenReportsNotReadyWithoutNetworks() {
        AdsInitializer manager = build("load.id", null);
        manager.requestInterstitial();
        // The unit is in status 4 while waiting for initialisation. With no networks configured,
        // it ends in status 2 once initialisation finishes.
        assertEquals(4, manager.interstitialUnit.getStatus());
        idle();
        assertTrue(manager.initialized);
        assertEquals(2, manager.interstitialUnit.getStatus());
        assertFalse(manager.hasLoadedInterstitial());
    }

    @Test
    public void showWithoutAdReportsNotShown() {
        AdsInitializer manager = build("show.id", null);
        idle();
        // No ad is loaded, and the not-shown callback arrives only after the looper runs.
        manager.showRequestedInterstitial(activity, listener);
        idle();
        assertEquals("notShown;", calls.toString());
    }

    @Test
    public void showInsideIntervalReleasesListenerAtOnce() {
        AdsInitializer manager = build("interval.id", null);
        idle();
        AdsSdk.settings.interstitialInterval = 60;
        // A last-interstitial time of now with a 60-second interval puts this show inside the
        // interval.
        AdRequest.Companion.getLastInterstitialTime().set(System.currentTimeMillis());
        try {
            manager.showRequestedInterstitial(activity, listener);
            // No idle pass is needed: inside the interval the listener is told synchronously.
            assertEquals("notShown;", calls.toString());
            assertFalse(manager.hasLoadedInterstitial());
        } finally {
            AdRequest.Companion.getLastInterstitialTime().set(0);
            AdsSdk.settings.interstitialInterval = 0;
        }
    }
}
