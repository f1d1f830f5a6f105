/*
 * Loads and shows a Unity full-screen ad through the static UnityAds API, with this object acting
 * as both load and show listener. Each request makes a creativeIdentifier that is sent as the
 * load's objectId and again as the show's objectId, so showAd relies on a prior request having set
 * it. Load errors are mapped to the agent's failure codes, show failures are filtered before being
 * reported, and completion is reported only for fully watched shows.
 */
package com.velvovik.adapters.unity

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.UnityAdsShowOptions
import java.util.UUID

internal class UnityInterstitialAd(placementId: String) :
    MediationAgent(placementId),
    IUnityAdsLoadListener, IUnityAdsShowListener {

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        creativeIdentifier = UUID.randomUUID().toString()
        val adsLoadOptions = UnityAdsLoadOptions()
        adsLoadOptions.objectId = creativeIdentifier
        // No ad object is kept here; showAd refers to the ad only by placementId and the same
        // objectId.
        UnityAds.load(placementId, adsLoadOptions, this)
    }

    // --- UnityInterstitialLoadListener

    override fun onUnityAdsAdLoaded(adUnitId: String?) {
        onAdLoaded()
    }

    override fun onUnityAdsFailedToLoad(
        adUnitId: String?,
        error: UnityAds.UnityAdsLoadError?,
        message: String?
    ) {
        // Errors are compared by identity, so a null error or any value not listed falls to the
        // last branch and forwards message with code 0.
        when {
            error === UnityAds.UnityAdsLoadError.NO_FILL -> {
                onAdFailedToLoad(3)
            }
            error === UnityAds.UnityAdsLoadError.INVALID_ARGUMENT -> {
                onAdFailedToLoad(message, 6)
            }
            error === UnityAds.UnityAdsLoadError.INITIALIZE_FAILED -> {
                onAdFailedToLoad("Not initialized", 0)
            }
            error === UnityAds.UnityAdsLoadError.TIMEOUT -> {
                onAdFailedToLoad(2)
            }
            else -> {
                onAdFailedToLoad(message, 0)
            }
        }
    }

    // --- UnityInterstitialShowListener

    override fun showAd(activity: Activity) {
        // A finishing activity is rejected before the SDK is called and reported as a show
        // failure.
        if (activity.isFinishing) {
            onAdFailedToShow(Error("Target activity is finishing"))
            return
        }
        val adsShowOptions = UnityAdsShowOptions()
        adsShowOptions.objectId = creativeIdentifier
        UnityAds.show(activity, placementId, adsShowOptions, this)
    }

    override fun onUnityAdsShowFailure(
        adUnitId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        // Callbacks for another placement, with a null error or message, or with TIMEOUT or
        // INTERNAL_ERROR end here with no event.
        if (adUnitId != placementId || error == null
            || message == null || error === UnityAds.UnityAdsShowError.TIMEOUT
            || error === UnityAds.UnityAdsShowError.INTERNAL_ERROR
        ) {
            return
        }
        // NO_CONNECTION is reported as an Error; other errors become an Exception unless the
        // message contains "Show Invocation Timeout", which is also dropped.
        if (error === UnityAds.UnityAdsShowError.NO_CONNECTION) {
            onAdFailedToShow(Error(message))
        } else if (message.indexOf("Show Invocation Timeout") < 0) {
            onAdFailedToShow(Exception(message))
        }
    }

    override fun onUnityAdsShowStart(adUnitId: String?) {
        onAdShown()
    }

    override fun onUnityAdsShowClick(adUnitId: String?) {
        onAdClicked()
    }

    override fun onUnityAdsShowComplete(
        adUnitId: String?,
        state: UnityAds.UnityAdsShowCompletionState?
    ) {
        // A skipped or incomplete show still reports the close but never completion.
        if (state === UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onAdCompleted()
        }
        onAdClosed()
    }

}
