package com.velvovik.adapters

import android.app.Activity
import com.velvovik.adapters.vungle.VungleInterstitialAd
import com.velvovik.internal.impl.AdsInitializer
import com.velvovik.internal.impl.MediationManagerProvider
import m3.AdListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's configuration from the ad server, adapters found by name, an interstitial loaded, shown and closed. */
@RunWith(RobolectricTestRunner::class)
class NetworkAdaptersTest {
    @Test
    fun appInterstitialLoadsFromNetworksShowsAndCloses() {
        val probe = AgentProbe(Robolectric.setupActivity(Activity::class.java))
        val builder = MediationManagerProvider()
        builder.casId = "tA.stAeel.wellaFen"
        builder.flags = 2
        val manager = builder.getManager(probe.activity) as AdsInitializer
        manager.requestInterstitial()
        probe.idle()
        probe.idle()
        assertTrue(manager.hasLoadedInterstitial())
        assertTrue(manager.interstitialUnit.waterfallManager.findReadyAgent() is VungleInterstitialAd)
        manager.showRequestedInterstitial(probe.activity, object : AdListener {
            override fun onAdShown() { probe.calls.append("notShown;") }
            override fun onAdDismissed() { probe.calls.append("closed;") }
        })
        probe.idle()
        assertTrue(probe.tapAd())
        probe.idle()
        assertEquals("closed;", probe.calls.toString())
    }
}
