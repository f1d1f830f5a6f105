/*
 * Checks how AdInfo normalises the impression value it is built with. The raw value is scaled by
 * 1000 and rounded to three decimals, and an accuracy of 2 zeroes it.
 * ServiceRegistry.config.cpmMultiplier applies only when config flags include 0x200. An AdMob id
 * shaped like "ca-app/..." is reported under the network name "DSPExchange", while a plain id
 * keeps "AdMob".
 */
package com.velvovik.internal.content;

import static org.junit.Assert.assertEquals;

import com.velvovik.internal.services.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdFormat;

@RunWith(RobolectricTestRunner.class)
public class AdInfoTest {
    private static AdInfo info(String network, String id, int accuracy, double cpm) {
        return new AdInfo(AdFormat.Interstitial, network, id, null, accuracy, cpm);
    }

    @Test
    public void normalisesImpressionValue() {
        // 0.00123456 × 1000 = 1.23456, which rounds to 1.235.
        AdInfo impression = info("Vungle", "id", 0, 0.00123456);
        assertEquals(1.235, impression.getCpm(), 1e-9);
        // Deriving from an existing AdInfo with value 0.0025 and accuracy 1 gives 0.0025 × 1000 =
        // 2.5, and the single-argument copy keeps that value.
        assertEquals(2.5, new AdInfo(new AdInfo(impression, 0.0025, 1)).getCpm(), 1e-9);
        assertEquals(0.0, info("Vungle", "id", 2, 0.0025).getCpm(), 0);
        assertEquals("DSPExchange", info("AdMob", "ca-app/123", 0, 0).getNetwork());
        assertEquals("AdMob", info("AdMob", "123", 0, 0).getNetwork());
    }

    @Test
    public void multipliesOnlyWithFlag0x200() {
        ServiceRegistry.config.cpmMultiplier = 2f;
        // The finally block restores the shared static config so later tests see multiplier 1 and
        // no flags.
        try {
            // Without the flag the multiplier is ignored: 0.002 × 1000 = 2.0. With 0x200 set, the
            // same input doubles to 4.0.
            assertEquals(2.0, info("Vungle", "id", 0, 0.002).getCpm(), 1e-9);
            ServiceRegistry.config.flags = 0x200;
            assertEquals(4.0, info("Vungle", "id", 0, 0.002).getCpm(), 1e-9);
        } finally {
            ServiceRegistry.config.flags = 0;
            ServiceRegistry.config.cpmMultiplier = 1f;
        }
    }
}
