/*
 * Robolectric tests drive the Unity interstitial and banner adapters through an AgentProbe. The
 * probe acts as content listener, records callbacks into its calls text, idles the looper and
 * simulates taps. The interstitial test covers load, show, completion by tap and a second show.
 * The error test maps Unity load errors to numeric codes. The banner test checks that each size id
 * gives a fixed-size BannerView and that a "nofill" placement drops the view.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.unity3d.ads.UnityAds.UnityAdsLoadError
import com.unity3d.services.banners.BannerView
import com.velvovik.adapters.AgentProbe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnityTest {
    private val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))

    @Test
    fun interstitialLoadsShowsCompletesAndCloses() {
        val ad = UnityInterstitialAd("video")
        ad.setContentListener(probe)
        ad.requestAd()
        probe.idle()
        assertTrue(ad.isAdCached)
        ad.showAd(probe.activity)
        // Showing consumes the cached ad, so the cached flag is already false right after showAd.
        assertFalse(ad.isAdCached)
        assertTrue(probe.tapAd())
        assertTrue(ad.completed)
        // Showing the consumed ad again is expected to add "failed;" after the "closed;" that the
        // tap produced.
        ad.showAd(probe.activity)
        assertEquals("closed;failed;", probe.calls.toString())
    }

    @Test
    fun loadErrorsMapToCodes() {
        val ad = UnityInterstitialAd("video")
        // Each error is passed through onUnityAdsFailedToLoad and errorCode is read straight away.
        // A null error gives 0, the same code as INITIALIZE_FAILED.
        val codes = listOf(UnityAdsLoadError.NO_FILL, UnityAdsLoadError.INVALID_ARGUMENT, UnityAdsLoadError.INITIALIZE_FAILED,
            UnityAdsLoadError.TIMEOUT, null).map { ad.onUnityAdsFailedToLoad("video", it, "m"); ad.errorCode }
        assertEquals(listOf(3, 6, 0, 2, 0), codes)
    }

    @Test
    fun bannerSizesAndObjectIds() {
        // sizeId 2 is paired with the "nofill" placement, so the largest size also runs the
        // failed-load path.
        val sizes = (0..2).map { sizeId ->
            val ad = UnityBannerAd(if (sizeId == 2) "nofill" else "banner")
            ad.sizeId = sizeId
            ad.requestAd()
            // The view is captured before idling because a failed load clears ad.view, yet its
            // size is still read afterwards.
            val view = ad.view as BannerView
            probe.idle()
            // The creative identifier is expected to be 36 characters for both filled and unfilled
            // loads.
            assertEquals(36, ad.creativeIdentifier!!.length)
            assertEquals(sizeId != 2, ad.isAdCached)
            if (sizeId == 2) assertNull(ad.view) else assertSame(view, ad.view)
            "${view.size.width}x${view.size.height}"
        }
        assertEquals(listOf("320x50", "728x90", "300x250"), sizes)
    }
}
