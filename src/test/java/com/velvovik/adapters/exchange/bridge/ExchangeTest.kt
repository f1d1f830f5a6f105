package com.velvovik.adapters.exchange.bridge

import android.app.Activity
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.adapters.AgentProbe
import com.velvovik.adapters.exchange.ExchangeConfig
import com.velvovik.adapters.exchange.rendering.sdk.ManagersResolver
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.UserConsentManager
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.internal.mediation.PlacementSettings
import kotlin.jvm.internal.k_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExchangeTest {
    /**
     * The probe attaches the activity before any ad is built.
     */
    private val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))

    private fun bid(id: String, format: Int, size: BiddingRequest.Size? = null): ExchangeBiddingAd {
        val unit = ExchangeBiddingAd(id, format, PlacementSettings("DSPExchange", "", 0))
        // The request floor is 1.5, and the local exchange answers 2.5.
        unit.onRequestBid(BiddingRequest(1.5, size, BiddingRequest.Extras("acc", "user", 0)))
        // Bids resolve on other threads, so wait for either data or an error.
        probe.await { unit.bidData != null || unit.errorMessage != null }
        return unit
    }

    @Test
    fun interstitialAndVideoBidsWinLoadShowAndClose() {
        for (format in listOf(2, 4)) {
            val unit = bid("inter$format", format)
            assertEquals(2.5, unit.mediationBid!!.price, 0.0)
            assertEquals("LocalDSP", unit.networkName)
            assertEquals("creative-inter$format", unit.creativeIdentifier)
            assertTrue(ExchangeConfig.tmax in 1200..2000)
            val agent = unit.createAgent() as ExchangeInterstitialAd
            agent.setContentListener(probe)
            agent.requestAd()
            probe.idle()
            assertTrue(agent.isAdCached)
            agent.showAd(probe.activity)
            // Each tap closes the placeholder, giving one "closed;" per format.
            assertTrue(probe.tapAd())
        }
        assertEquals("closed;closed;", probe.calls.toString())
    }

    @Test
    fun bannerBidRendersAtBidSize() {
        val agent = bid("banner", 1, BiddingRequest.Size(320, 50)).createAgent() as ExchangeBannerAd
        agent.requestAd()
        probe.idle()
        assertTrue(agent.isAdCached)
        val density = probe.activity.resources.displayMetrics.density
        // The bid's 50 dp height is converted by display density and truncated to whole pixels.
        assertEquals((50 * density).toInt(), agent.view!!.layoutParams.height)
    }

    @Test
    fun noBidMissingIdAndConsentGate() {
        assertEquals("No bid: 2", bid("nofill", 2).errorMessage)
        val missing = bid("", 2)
        // An empty id is rejected with status 30 and a message naming the missing id.
        assertEquals(30, missing.statusCode)
        assertEquals("Invalid bid response: No configuration id specified.", missing.errorMessage)
        val consent = ManagersResolver.instance.userConsentManager as UserConsentManager
        // With subjectToGdpr at 1, k_2.b stays null, and once it is cleared the request's "user"
        // extra appears there.
        consent.subjectToGdpr = 1
        bid("gdpr", 2)
        assertNull(k_2.b)
        consent.subjectToGdpr = null
        bid("free", 2)
        assertEquals("user", k_2.b)
    }

    @Test
    fun mintegralBannerLoadsFromBidToken() {
        // The creative id joins the unit id and token with a dash, for example "u" and "tok" give
        // "u-tok", while token "nofill" yields error 3.
        val ads = listOf("tok", "nofill").map { ExchangeBannerAd(MBridgeIds("p", "u", it), BannerSize(0, 320, 50)) }
        ads.forEach { it.requestAd() }
        probe.idle()
        assertEquals("u-tok", ads[0].creativeIdentifier)
        assertTrue(ads[0].isAdCached && ads[0].revenuePaid)
        assertEquals(3, ads[1].errorCode)
    }
}
