// Stands in for the CAS network adapters that AdapterRegistry loads by name ("com.velvovik.adapters.<Net>Adapter"): each builds its network's agents, placement id from the settings' "id".
package com.velvovik.adapters

import ads.AdFormat
import com.velvovik.adapters.exchange.bridge.ExchangeBiddingAd
import com.velvovik.adapters.inmobi.InMobiBannerAgent
import com.velvovik.adapters.inmobi.InMobiBiddingAgent
import com.velvovik.adapters.inmobi.InMobiInterstitialAgent
import com.velvovik.adapters.unity.UnityBannerAd
import com.velvovik.adapters.unity.UnityInterstitialAd
import com.velvovik.adapters.vungle.VungleBannerAd
import com.velvovik.adapters.vungle.VungleInterstitialAd
import com.velvovik.adapters.vungle.VungleRewardedAd
import adtype.AdSubType
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.internal.mediation.AdapterInfo
import com.velvovik.mediation.bidding.BiddingUnit

abstract class StandInAdapter(net: String) : AdNetworkAdapter(net) {
    override val adapterVersion: String get() = "1.0.0"

    override fun prepareSettings(info: AdapterInfo) {
        appID = info.json().optString("appId", appID)
    }

    protected fun id(settings: PlacementSettings): String = settings.json().optString("id", settings.label)
}

class InMobiAdapter : StandInAdapter("InMobi") {
    override fun supportBidding(): Int = 1

    override fun initBidding(flag: Int, settings: PlacementSettings, subType: AdSubType?): BiddingUnit? =
        if (settings.label == "bid") InMobiBiddingAgent(flag, settings, id(settings).toLong()) else null

    override fun initAgent(type: AdFormat, settings: PlacementSettings): AdAgent = when (type) {
        AdFormat.Banner -> InMobiBannerAgent(id(settings).toLong(), null)
        else -> InMobiInterstitialAgent(id(settings).toLong(), null)
    }
}

class UnityAdapter : StandInAdapter("Unity") {
    override fun initAgent(type: AdFormat, settings: PlacementSettings): AdAgent = when (type) {
        AdFormat.Banner -> UnityBannerAd(id(settings))
        else -> UnityInterstitialAd(id(settings))
    }
}

class VungleAdapter : StandInAdapter("Vungle") {
    override fun initAgent(type: AdFormat, settings: PlacementSettings): AdAgent = when (type) {
        AdFormat.Banner -> VungleBannerAd(id(settings), null)
        AdFormat.Interstitial -> VungleInterstitialAd(id(settings), null)
        AdFormat.Rewarded -> VungleRewardedAd(id(settings), null)
    }
}

/** The exchange only bids. */
class DSPExchangeAdapter : StandInAdapter("DSPExchange") {
    override fun supportBidding(): Int = 1

    override fun initBidding(flag: Int, settings: PlacementSettings, subType: AdSubType?): BiddingUnit =
        ExchangeBiddingAd(id(settings), flag, settings)
}
