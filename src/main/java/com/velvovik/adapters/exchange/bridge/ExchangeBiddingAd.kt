/*
 * Requests a bid for one placement and turns the result into a mediation agent. onRequestBid
 * builds an AdUnitConfiguration from the format code (1 banner, 2 interstitial, 4 rewarded VAST)
 * and writes account and user values into process-wide state. It then drives a BidLoader's
 * requester inline, checking the config id, context, consent, INTERNET permission and connection
 * before it posts an OpenRTB JSON body to the auction endpoint on the thread-pool executor.
 * createAgent requires bidData to be set and hands it, with adConfig, to the banner or
 * interstitial agent. disposeBid cancels the network task and drops the loader.
 */
package com.velvovik.adapters.exchange.bridge

import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.BannerParameters
import com.velvovik.adapters.exchange.AdSize
import com.velvovik.adapters.exchange.ExchangeEndpoints
import com.velvovik.adapters.exchange.ExchangeSettings
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.api.exceptions.AdException
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoader
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.BidRequest
import com.velvovik.adapters.exchange.rendering.networking.NetworkTask
import com.velvovik.adapters.exchange.rendering.networking.RequestParams
import com.velvovik.adapters.exchange.rendering.networking.modelcontrollers.BidRequester
import com.velvovik.adapters.exchange.rendering.networking.parameters.RequestParameters
import com.velvovik.adapters.exchange.rendering.networking.parameters.RequestContext
import com.velvovik.adapters.exchange.rendering.sdk.ManagersResolver
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.ConnectionInfoManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfoManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.UserConsentManager
import com.velvovik.adapters.exchange.rendering.utils.helpers.AppHelper
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.mediation.MediationAgent
import com.velvovik.internal.mediation.PlacementSettings
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BiddingUnit
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.jvm.internal.k_2
import logging.LogUtil

class ExchangeBiddingAd(pid: String, format: Int, data: PlacementSettings) :
    BiddingUnit(pid, format, data) {

    var loader: BidLoader? = null

    var bidData: BidResponse? = null
    var adConfig: AdUnitConfiguration? = null

    override fun onRequestBid(request: BiddingRequest) {
        val adUnitConfig = AdUnitConfiguration()
        adUnitConfig.configId = placementId
        // The bid floor comes from the mediation request and is converted to the Float the config
        // expects.
        adUnitConfig.bidFloor = request.getBidFloor().toFloat()
        // Any format other than 1, 2 or 4 throws here, before shared settings are touched or a
        // loader is created.
        when (format) {
            1 -> {
                // Format 1 requires a banner size; a null one throws.
                val config = request.bannerSize!!

                adUnitConfig.setAdFormat(AdFormat.BANNER)
                val format = arrayListOf(
                    AdSize(config.width, config.height)
                )
                // The banner parameters list exactly one size, the requested width and height.
                adUnitConfig.bannerParameters = BannerParameters(26, null).apply {
                    this.adSizes = format
                }
            }
            2 -> {
                // The interstitial format is appended to adFormats rather than set through
                // setAdFormat; the video limits match the rewarded branch.
                adUnitConfig.adFormats.add(AdFormat.INTERSTITIAL)
                adUnitConfig.maxVideoDuration = 6
                adUnitConfig.skipDelay = 5
                adUnitConfig.isMuted = false
            }
            4 -> {
                adUnitConfig.setAdFormat(AdFormat.VAST)
                adUnitConfig.isRewarded = true
                adUnitConfig.maxVideoDuration = 6
                adUnitConfig.skipDelay = 5
                adUnitConfig.isMuted = false
                adUnitConfig.isFullScreen = true
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The account id is written only when non-null, under the class lock, so a null leaves the
        // previous process-wide value in place for later requests.
        request.extras.accountId?.let {
            synchronized(ExchangeSettings::class.java) {
                ExchangeSettings.accountId = it
            }
        }

        // Assigned unconditionally, so a null userId clears the prior value. limitAdTracking is
        // true only when audience is exactly 1.
        k_2.b = request.extras.userId
        k_2.limitAdTracking = request.extras.audience == 1

        // Stored before loading, so createAgent uses this config rather than the response's own
        // configuration.
        adConfig = adUnitConfig
        val loader = BidLoader(adUnitConfig, this)
        // With no bridge listener, the request is skipped and only logged; the loader is still
        // stored at the end.
        if (loader.bridgeListener == null) {
            LogUtil.log(Log.ERROR, "a", "Listener is null")
        } else if (loader.loading.compareAndSet(false, true)) {
            loader.loading.set(true)
            // The requester is created lazily, with the loader's callback as its listener for
            // failures, errors and results.
            if (loader.controller == null) {
                loader.controller = BidRequester(adUnitConfig, RequestContext(), loader.callback)
            }
            val requester = loader.controller!!
            // An empty placement id ends here with onFailure, and no network task is started.
            if (TextUtils.isEmpty(requester.config.configId)) {
                requester.listener?.onFailure("No configuration id specified.")
            } else if (ContextHolder.getContext() == null) {
                LogUtil.log(Log.WARN, "c", "Context is null")
                val exception = AdException(
                    "Initialization failed",
                    "Context is null. Can't continue with ad request"
                )
                requester.listener?.onError(exception)
            } else {
                val managers = ManagersResolver.instance
                val consentManager = managers.userConsentManager as UserConsentManager
                // subjectToGdpr 0 maps to false, 1 maps to true, and any other value maps to
                // unknown (null).
                val gdprApplies: Boolean? = when (consentManager.subjectToGdpr) {
                    0 -> false
                    1 -> true
                    else -> null
                }
                val consents = consentManager.purposeConsents
                // Only the first character of purposeConsents counts. For example, "10..." gives
                // true, "0" gives false, "x" logs and gives null, and an empty or null string
                // gives null.
                val purposeConsent: Boolean? = if (consents != null && consents.length > 0) {
                    when (val first = consents[0]) {
                        '1' -> true
                        '0' -> false
                        else -> {
                            LogUtil.log(Log.WARN, "", "Can't get GDPR purpose consent, unsupported char: $first")
                            null
                        }
                    }
                } else {
                    null
                }
                // User data is kept only when consent is given or GDPR does not apply
                val canUseUserData = (purposeConsent == null && gdprApplies == null) ||
                    (purposeConsent == null && gdprApplies == false) ||
                    purposeConsent == true
                if (!canUseUserData) {
                    k_2.b = null
                }

                val deviceManager = managers.deviceManager as DeviceInfoManager?
                val failureLog: String
                val failureMessage: String
                // The request proceeds only when the device manager exists with INTERNET
                // permission and the connection manager reports a type other than 1. Otherwise the
                // matching failure text below is used.
                if (deviceManager != null && deviceManager.hasPermission("android.permission.INTERNET")) {
                    val connectionManager = managers.networkManager as ConnectionInfoManager?
                    if (connectionManager != null && connectionManager.getConnectionType() != 1) {
                        val urlBuilder = requester.urlBuilder
                        @Suppress("UNCHECKED_CAST")
                        val builders = urlBuilder.paramBuilders as ArrayList<RequestParameters>
                        val baseInput = urlBuilder.baseInput as RequestContext?
                        var input: RequestContext? = null
                        // With no base input, a fresh context is used and the parameter builders
                        // are not run. With a base input, the builders write into a serialized
                        // deep copy, so the shared base bid request is left unchanged.
                        if (baseInput == null) {
                            input = RequestContext()
                        } else {
                            val copy = RequestContext()
                            try {
                                // Deep copy of the bid request through serialization
                                val stream = ByteArrayOutputStream()
                                ObjectOutputStream(stream).writeObject(baseInput.bidRequest)
                                val inputStream = ByteArrayInputStream(stream.toByteArray())
                                copy.bidRequest = ObjectInputStream(inputStream).readObject() as BidRequest
                                input = copy
                            } catch (e: Exception) {
                                LogUtil.log(Log.ERROR, "a", "Failed to make deep copy of bid request")
                            }
                            for (builder in builders) {
                                builder.appendParameters(input)
                            }
                        }
                        val params = RequestParams()
                        params.url = ExchangeEndpoints.auctionUrl
                        var query = ""
                        try {
                            // A null input or a toJson failure lands in the catch, which leaves
                            // the query empty. An empty JSON object also leaves it empty.
                            val json = input!!.bidRequest.toJson()
                            if (json.length() > 0) {
                                query = json.toString()
                            }
                        } catch (e: Exception) {
                            LogUtil.log(Log.ERROR, "a", "Failed to add OpenRTB query arg")
                        }
                        params.queryParams = query
                        params.requestType = "POST"
                        params.userAgent = AppHelper.userAgent
                        params.name = requester.requestName
                        val task = NetworkTask(requester.listener)
                        // The task is kept on the requester so disposeBid can cancel it.
                        requester.task = task
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params)
                        // Only the successful dispatch returns early; every failure path falls
                        // through to store the loader at the end.
                        this.loader = loader
                        return
                    }
                    failureLog = "Either Prebid networkManager is not initialized or Device is offline. Please check the internet connection"
                    failureMessage = "No internet connection detected"
                } else {
                    failureLog = "Either Prebid DeviceManager is not initialized or android.permission.INTERNET is not specified. Please check"
                    failureMessage = "Internet permission not granted"
                }
                // Both permission and connectivity failures are reported as an AdException through
                // onError.
                LogUtil.log(Log.WARN, "c", failureLog)
                val exception = AdException("Initialization failed", failureMessage)
                requester.listener?.onError(exception)
            }
        } else {
            LogUtil.log(Log.ERROR, "a", "Previous load is in progress. Load() ignored.")
        }
        this.loader = loader
    }

    override fun disposeBid() {
        super.disposeBid()
        loader?.let {
            val requester = it.controller
            if (requester != null) {
                // Cancelling with true allows the running task to be interrupted; the task and
                // listener references are then cleared.
                requester.task?.cancel(true)
                requester.task = null
                requester.listener = null
            }
            it.bridgeListener = null
        }
        this.loader = null
        bidData = null
        adConfig = null
    }

    override fun sendNotice(notice: BidNotice) {
        // Skippable notices are marked skipped and never sent; the others get noticeCode 1 before
        // the base sends them.
        if (notice.shouldSkip()) {
            notice.skip()
            return
        }
        noticeCode = 1L
        super.sendNotice(notice)
    }

    override fun createAgent(): MediationAgent {
        // Throws if no bid response has been stored. adConfig falls back to the response's own
        // configuration when onRequestBid has not set one.
        val bidData = bidData!!
        val adConfig = adConfig ?: bidData.configuration
        return when (format) {
            1 -> ExchangeBannerAd(
                placementId,
                bidData,
                adConfig
            )
            // Formats 2 and 4 share the interstitial agent, which picks INTERSTITIAL or VAST
            // display from the controller's ad format.
            2, 4 -> ExchangeInterstitialAd(
                placementId,
                bidData,
                adConfig
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
