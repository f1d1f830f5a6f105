// Stands in for the CAS ad server: the remote configuration it holds for an app's CAS id (empty for an id it does not know); a publisher may change what it holds.
package com.velvovik.internal

import org.json.JSONObject

object AdServer {
    /** The configurations it holds by CAS id (a publisher may change them). The wallpaper app: exchange bidding, then a waterfall of the networks the project has adapters for, by floor. */
    @JvmField
    val apps = mutableMapOf(
        "tA.stAeel.wellaFen" to """{
            placements: [
                {network: 'DSPExchange', label: 'bid', settings: {id: 'wallpaper_interstitial'}},
                {network: 'Vungle', settings: {id: 'WALLPAPER_INTERSTITIAL'}},
                {network: 'Unity', settings: {id: 'Interstitial_Android'}},
                {network: 'InMobi', settings: {id: '1000000001'}}
            ],
            interstitialCpm: [1.0, 2.0, 1.5, 0.5],
            rewardedCpm: [1.0, 2.0, -1, -1]
        }"""
    )

    @JvmStatic
    fun settings(casId: String?): RemoteSettings = RemoteSettings(JSONObject(apps[casId] ?: "{}"))
}
