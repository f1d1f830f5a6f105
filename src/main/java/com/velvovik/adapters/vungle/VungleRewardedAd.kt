/*
 * Replaces the inherited request with a Vungle RewardedAd kept in the same interstitialAd field,
 * so showing and the other callbacks come from VungleInterstitialAd, and turns the reward callback
 * into onAdCompleted.
 */
package com.velvovik.adapters.vungle

import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener

internal class VungleRewardedAd(id: String, adMarkup: String?) : VungleInterstitialAd(id, adMarkup), RewardedAdListener {

    override fun requestAd() {
        val appContext = context.applicationContext
        val interstitialAd = RewardedAd(appContext, placementId)
        interstitialAd.adListener = this
        // The user id is passed only when one is set.
        if (userID.isNotEmpty()) {
            interstitialAd.setUserId(userID)
        }
        interstitialAd.load(adMarkup)
        this.interstitialAd = interstitialAd
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        onAdCompleted()
    }
}
