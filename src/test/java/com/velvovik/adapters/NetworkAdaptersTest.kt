package com.velvovik.adapters

import android.app.Activity
import android.os.Looper
import ads.AdFormat
import com.velvovik.adapters.exchange.bridge.ExchangeBiddingAd
import com.velvovik.adapters.exchange.bridge.ExchangeInterstitialAd
import com.velvovik.adapters.inmobi.InMobiBiddingAgent
import com.velvovik.internal.AdServer
import com.velvovik.internal.impl.AdsInitializer
import com.velvovik.internal.impl.MediationManagerProvider
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.internal.mediation.AdapterInfo
import com.velvovik.mediation.MediationAgent
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's configuration from the ad server (or another one it is given): its bidding round against the waterfall. */
@RunWith(RobolectricTestRunner::class)
class NetworkAdaptersTest {
    private val app = "tA.stAeel.wellaFen"
    private val appConfig = AdServer.apps.getValue(app)
    private val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))

    @After
    fun forgetManagers() {
        // Managers are cached in the registry and manager() overwrites the app's config, so both
        // are reset to keep tests independent.
        ServiceRegistry.managers.clear()
        AdServer.apps[app] = appConfig
    }

    /** The app's manager, with the ad server holding placements (network, label, id) at these floors when given. */
    private fun manager(vararg placements: Pair<String, Double>): AdsInitializer {
        // Placements and floors are joined in the same order, so the nth floor belongs to the nth
        // placement.
        if (placements.isNotEmpty()) AdServer.apps[app] = "{placements: [${placements.joinToString { it.first }}], " +
            "interstitialCpm: [${placements.joinToString { it.second.toString() }}]}"
        val builder = MediationManagerProvider()
        builder.casId = app
        builder.flags = 2
        return builder.getManager(probe.activity) as AdsInitializer
    }

    private val exchange = "{network: 'DSPExchange', label: 'bid', settings: {id: 'wallpaper_interstitial'}}"
    private val inMobi = "{network: 'InMobi', label: 'bid', settings: {id: '1000000050'}}"
    private val vungle = "{network: 'Vungle', settings: {id: 'V'}}"

    /** The round asks the exchange at the request's floor (0), its 1.0 bid loads and loses to the waterfall's 2.0. */
    @Test
    fun appBiddingRoundAsksExchangeAndSettlesAgainstWaterfall() {
        val manager = manager()
        manager.requestInterstitial()
        probe.idle()
        val bidding = manager.interstitialUnit.biddingManager
        val bid = bidding.bidders.single() as ExchangeBiddingAd
        // The round has ended once the session is cleared, and the timer must be stopped as well.
        probe.await { bidding.session == null }
        assertFalse(bidding.timer.isActive)
        assertEquals(1.0, bid.cpm, 0.0)
        assertTrue(bid.isAdCached && bid.agent is ExchangeInterstitialAd)
        // The losing bid carries 103, while the winning bids below keep 0.
        assertEquals(103L, bid.noticeCode)
        assertTrue(manager.hasLoadedInterstitial())
    }

    /** A network that never answers times out after a fifth of the load timeout and the next one loads. */
    @Test
    fun silentNetworkTimesOutAndWaterfallMovesOn() {
        // The higher floor puts the silent network first.
        val manager = manager("{network: 'Silent'}" to 2.0, vungle to 1.0)
        probe.idle()
        val waterfall = manager.interstitialUnit.waterfallManager
        assertEquals(1, waterfall.units[0].statusCode)
        // 2000 ms is a fifth of the load timeout, so the timeout is 5 × 2000 = 10 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // Runs the load that the timeout hands to the next network.
        probe.idle()
        assertEquals(32, waterfall.units[0].statusCode)
        assertEquals(2, waterfall.index)
        assertTrue(manager.hasLoadedInterstitial())
    }

    /** Of two ready bidders, the ad shown is the winner's (the exchange's 1.0), not the first listed. */
    @Test
    fun readyAgentIsTheWinningBidders() {
        // The first-listed bidder has an ad cached too, so the winner must be chosen by price, not
        // by list order.
        val manager = manager(inMobi to 2.0, exchange to 1.5, vungle to 0.6)
        probe.idle()
        val bidding = manager.interstitialUnit.biddingManager
        probe.await { bidding.session == null }
        assertTrue(bidding.bidders[0] is InMobiBiddingAgent && bidding.bidders[0].isAdCached)
        assertTrue(bidding.findReadyAgent() is ExchangeInterstitialAd)
    }

    /** InMobi's bid carries its price (0.5 for this placement) and beats the waterfall's 0.4. */
    @Test
    fun inMobiBidHasItsPriceAndWins() {
        // The bid's price comes from the network's answer, not from the configured 1.0.
        val manager = manager(inMobi to 1.0, vungle to 0.4)
        probe.idle()
        val bid = manager.interstitialUnit.biddingManager.bidders.single()
        assertEquals(0.5, bid.cpm, 0.0)
        assertEquals(0L, bid.noticeCode)
    }

    /** A won exchange bid sends its win event; the exchange's answer replaces the bid's markup. */
    @Test
    fun wonExchangeBidSendsWinEvent() {
        val manager = manager(exchange to 1.0, vungle to 0.6)
        probe.idle()
        val bid = manager.interstitialUnit.biddingManager.bidders.single()
        // Polls until the exchange's win answer has replaced the markup.
        probe.await { bid.mediationBid?.adm == "<html><body>won wallpaper_interstitial</body></html>" }
        assertEquals(0L, bid.noticeCode)
    }
}

/** Found by AdapterRegistry for the network "Silent": its agent never answers a load. */
class SilentAdapter : AdNetworkAdapter("Silent") {
    override fun prepareSettings(info: AdapterInfo) {}

    /**
     * This agent never calls back, so only the load timeout ends its turn.
     */
    override fun initAgent(type: AdFormat, settings: PlacementSettings): AdAgent = MediationAgent("silent")
}
