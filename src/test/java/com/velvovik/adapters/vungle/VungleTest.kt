/*
 * Robolectric tests of the Vungle interstitial, rewarded, banner and native adapters. Each is
 * built with a placement and an optional markup string, and driven by an AgentProbe that idles the
 * looper, taps ads and records callbacks. A supplied markup appears in the creative identifier
 * with a "vungle-" prefix, and a "nofill" placement fails with error code 3. The native test also
 * checks that disposing the ad detaches click listeners from registered views and that
 * registration is refused afterwards.
 */
package com.velvovik.adapters.vungle

import android.app.Activity
import android.widget.FrameLayout
import com.velvovik.adapters.AgentProbe
import com.velvovik.sdk.nativead.NativeAdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VungleTest {
    private val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))

    @Test
    fun interstitialAndRewardedPlayAndClose() {
        // The list mixes an interstitial without markup and a rewarded ad with markup, so both
        // request paths run through one loop.
        val ads = listOf(VungleInterstitialAd("inter", null), VungleRewardedAd("reward", "markup"))
        for (ad in ads) {
            ad.setContentListener(probe)
            ad.requestAd()
            probe.idle()
            assertTrue(ad.isAdCached)
            ad.showAd(probe.activity)
            assertTrue(ad.revenuePaid)
            assertTrue(probe.tapAd())
        }
        assertEquals("vungle-markup", ads[1].creativeIdentifier)
        // Only the rewarded ad reports completion after a tap; the interstitial closes without
        // completing.
        assertEquals(listOf(false, true), ads.map { it.completed })
        assertEquals("closed;closed;", probe.calls.toString())
    }

    @Test
    fun bannerFromMarkupAndNoFill() {
        val banner = VungleBannerAd("banner", "bid")
        val empty = VungleBannerAd("nofill", null)
        banner.requestAd()
        // Both banners load in one idle pass. Neither has a content listener, so results are read
        // straight from their fields.
        empty.requestAd()
        probe.idle()
        assertEquals("vungle-bid", banner.creativeIdentifier)
        assertTrue(banner.isAdCached && banner.revenuePaid)
        assertEquals(3, empty.errorCode)
    }

    @Test
    fun nativeAssetsAndViewRegistration() {
        val ad = VungleNativeAd("native", null)
        ad.requestAd()
        probe.idle()
        val data = ad.nativeData as VungleNativeAdData
        assertTrue(ad.isAdCached)
        // Body repeats the placement name, and sponsored text is expected to be null.
        assertEquals(listOf("Test ad", "native", "Open", null), listOf(data.title, data.body, data.callToAction, data.sponsoredText))
        val view = NativeAdView(probe.activity)
        // The created media view is wrapped in a FrameLayout set as the NativeAdView's mediaView
        // before registerView runs.
        view.mediaView = FrameLayout(probe.activity).apply { addView(data.createMediaView(probe.activity)) }
        data.registerView(view)
        view.clickableViews[0].performClick()
        assertEquals(1, ad.clicks)
        // disposeAd needs an idle pass before the click listener is gone from the registered view.
        ad.disposeAd()
        probe.idle()
        assertFalse(view.clickableViews[0].hasOnClickListeners())
        // Data from a disposed ad rejects further registration with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { data.registerView(view) }
    }
}
