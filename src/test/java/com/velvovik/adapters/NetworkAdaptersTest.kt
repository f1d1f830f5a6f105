package com.velvovik.adapters

import android.app.Activity
import com.velvovik.adapters.exchange.bridge.ExchangeBiddingAd
import com.velvovik.adapters.exchange.bridge.ExchangeInterstitialAd
import com.velvovik.internal.impl.AdsInitializer
import com.velvovik.internal.impl.MediationManagerProvider
import com.velvovik.internal.services.ServiceRegistry
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's configuration from the ad server: its bidding round against the waterfall. */
@RunWith(RobolectricTestRunner::class)
class NetworkAdaptersTest {
    @After
    fun forgetManagers() = ServiceRegistry.managers.clear()

    /** The round asks the exchange at the request's floor (0), its 1.0 bid loads and loses to the waterfall's 2.0. */
    @Test
    fun appBiddingRoundAsksExchangeAndSettlesAgainstWaterfall() {
        val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))
        val builder = MediationManagerProvider()
        builder.casId = "tA.stAeel.wellaFen"
        builder.flags = 2
        val manager = builder.getManager(probe.activity) as AdsInitializer
        manager.requestInterstitial()
        probe.idle()
        val bidding = manager.interstitialUnit.biddingManager
        val bid = bidding.bidders.single() as ExchangeBiddingAd
        probe.await { bidding.session == null }
        assertFalse(bidding.timer.isActive)
        assertEquals(1.0, bid.cpm, 0.0)
        assertTrue(bid.isAdCached && bid.agent is ExchangeInterstitialAd)
        assertEquals(103L, bid.noticeCode)
        assertTrue(manager.hasLoadedInterstitial())
    }
}
