package com.velvovik.adapters.inmobi

import android.app.Activity
import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.adapters.AgentProbe
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.services.PrivacyService
import com.velvovik.internal.services.ServiceRegistry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InMobiTest {
    private val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))

    @Test
    fun bidPreloadsThenInterstitialLoadsShowsAndCloses() {
        // The first argument picks the agent kind: 2 gives an interstitial here, and 1 gives a
        // banner in the next test.
        val unit = InMobiBiddingAgent(2, PlacementSettings("InMobi", "", 0), 7L)
        unit.requestBid(BidRequest(probe.activity))
        probe.idle()
        val agent = unit.requireAdAgent() as InMobiInterstitialAgent
        assertEquals(0, unit.statusCode)
        // A successful bid leaves status 0, yet nothing is cached until requestAd runs.
        assertFalse(agent.isAdCached)
        agent.setContentListener(probe)
        agent.requestAd()
        probe.idle()
        assertTrue(agent.isAdCached)
        // The creative id is "inmobi-" followed by the placement id 7.
        assertEquals("inmobi-7", agent.creativeIdentifier)
        agent.showAd(probe.activity)
        assertTrue(probe.tapAd())
        agent.showAd(probe.activity)
        // A show after close must fail, so the listener sees closed and then failed.
        assertEquals("closed;failed;", probe.calls.toString())
    }

    @Test
    fun noFillFailsBidAndBannerLoad() {
        val unit = InMobiBiddingAgent(1, PlacementSettings("InMobi", "", 0), 0L)
        unit.requestBid(BidRequest(probe.activity))
        val banner = InMobiBannerAgent(0L, null)
        banner.requestAd()
        probe.idle()
        assertTrue(unit.adAgent is InMobiBannerAgent)
        assertEquals(33, unit.statusCode)
        assertEquals(3, banner.errorCode)
        assertNotNull(banner.view)
        val created = banner.banner!!
        banner.disposeAd()
        // Disposing must detach the banner's listener so no callback arrives afterwards.
        assertNull("disposed banner destroyed", created.listener)
    }

    @Test
    fun privacyExtrasAndErrorCodes() {
        ServiceRegistry.privacy.childDirected = 1
        assertEquals(mapOf("coppa" to "1"), getPrivacyExtras(PrivacyService))
        ServiceRegistry.privacy.childDirected = 0
        assertEquals(mapOf("coppa" to "0"), getPrivacyExtras(PrivacyService))
        // A null status maps to 3, the same code the no-fill banner gets.
        assertEquals(3, mapErrorCode(null))
        val codes = InMobiAdRequestStatus.StatusCode.values().map { mapErrorCode(InMobiAdRequestStatus(it)) }
        // This list follows StatusCode declaration order, so a reordered enum breaks it.
        assertEquals(listOf(3, 2, 2, 2, 2, 2, 2, 6, 6, 6, 6, 0), codes)
    }
}
