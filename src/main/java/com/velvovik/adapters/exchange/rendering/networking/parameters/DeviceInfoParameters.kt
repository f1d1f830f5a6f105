/*
 * Writes one part of an OpenRTB-style bid request held in a RequestContext, taking the values from
 * process-wide singletons and not from the request itself. Before writing, each branch of applyTo
 * creates any missing sub-object it needs, such as BidRequest, App, Regs or their ext maps.
 * Repeated calls overwrite earlier values. Empty source values are skipped, which leaves whatever
 * an earlier parameter wrote.
 */
package com.velvovik.adapters.exchange.rendering.networking.parameters

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.velvovik.adapters.exchange.ExchangeConfig
import com.velvovik.adapters.exchange.ExchangeInfo
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.BidRequest
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.ExtData
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.Regs
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.apps.App
import com.velvovik.adapters.exchange.rendering.sdk.ExchangeSdk
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceDataManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfo
import com.velvovik.adapters.exchange.rendering.utils.helpers.AppHelper
import com.velvovik.adapters.exchange.rendering.utils.helpers.MraidScriptHelper
import kotlin.jvm.internal.k_2
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * kind 0 fills app fields, kind 1 fills device fields, and any other kind fills privacy fields.
 * The no-arg constructor pairs kind 2 with the DeviceDataManager, so kinds 0 and 1 must be built
 * with an AdUnitConfiguration.
 */
class DeviceInfoParameters private constructor(val kind: Int, val context: Any) : RequestParameters() {

    /**
     * Casting the shared device data object throws ClassCastException if it is not a
     * DeviceDataManager.
     */
    constructor() : this(2, ExchangeSdk.shared.deviceData as DeviceDataManager)

    constructor(config: AdUnitConfiguration, kind: Int) : this(kind, config)

    override fun applyTo(requestContext: RequestContext) {
        when (kind) {
            0 -> {
                val request = requestContext.request
                // The BidRequest and App are created only when absent, so values written earlier
                // by other parameters survive.
                if (request.bidRequest == null) {
                    request.bidRequest = BidRequest()
                }
                val bidRequest = request.bidRequest!!
                if (bidRequest.app == null) bidRequest.app = App(0)
                val app = bidRequest.app!!

                val debug = ExchangeConfig.debug
                // The publisher id is blanked on every call.
                app.publisherId = ""
                val bundleId = AppHelper.bundleId
                // Bundle, version, store URL and user id are written only when non-empty, so an
                // empty value keeps whatever was already there.
                if (MraidScriptHelper.isNotEmpty(bundleId)) {
                    bidRequest.bundle = bundleId
                }
                val appVersion = AppHelper.appVersion
                if (MraidScriptHelper.isNotEmpty(appVersion)) {
                    bidRequest.version = appVersion
                }
                val storeUrl = AppHelper.storeUrl
                if (MraidScriptHelper.isNotEmpty(storeUrl)) {
                    bidRequest.storeUrl = storeUrl
                }
                val state = ExchangeInfo.state
                // userId is read while holding the ExchangeInfo class monitor.
                val userId = synchronized(ExchangeInfo::class.java) {
                    ExchangeInfo.userId
                }
                if (MraidScriptHelper.isNotEmpty(userId)) {
                    bidRequest.userId = userId
                }
                if (MraidScriptHelper.isNotEmpty(null)) {
                    if (bidRequest.app == null) bidRequest.app = App(0)
                }

                ExchangeInfo.refresh()
                if (MraidScriptHelper.isNotEmpty("")) {
                    bidRequest.domain = ""
                }
                // Throws ClassCastException if this instance was not built with an AdUnitConfiguration.
                context as AdUnitConfiguration
                // The "cas" ext entry is replaced on every call with a new object holding a fixed
                // ver string.
                val obj = JSONObject()
                MraidScriptHelper.putJson(obj, "ver", "3.9.4")
                if(bidRequest.ext == null) bidRequest.ext = ExtData()
                bidRequest.ext!!.put("cas", obj)

                val extraData = ExchangeInfo.extraData
                // extraData and keywords are added only when non-empty; the keywords sports and
                // news become "sports,news".
                if(extraData.isNotEmpty()) {
                    if(bidRequest.ext == null) bidRequest.ext = ExtData()
                    bidRequest.ext!!.put("data", MraidScriptHelper.toJson(extraData))
                }

                val keywords = ExchangeInfo.keywords
                if(keywords.size > 0) {
                    bidRequest.keywords = TextUtils.join(",", keywords)
                }
            }
            1 -> {
                // Without DeviceInfo the device object is left untouched.
                val deviceInfo = ExchangeSdk.shared.deviceInfo as DeviceInfo? ?: return
                val width = MraidScriptHelper.screenWidth(deviceInfo.windowManager)
                val height = MraidScriptHelper.screenHeight(deviceInfo.windowManager)
                val device = requestContext.request.device()
                device.platformType = MraidScriptHelper.platform
                // Both dimensions must be positive; a width of 0 leaves the stored width and
                // height unchanged.
                if (width > 0 && height > 0) {
                    device.width = width
                    device.height = height
                }
                val userAgent = k_2.b
                if (MraidScriptHelper.isNotEmpty(userAgent)) {
                    device.ua = userAgent
                }
                var isTablet = 1
                if (deviceInfo.context() != null) {
                    try {
                        val densityDpi = deviceInfo.context()!!.resources.displayMetrics.densityDpi
                        // The low four bits of screenLayout give Android's screen size class.
                        val screenSize = deviceInfo.context()!!.resources.configuration.screenLayout and 0xf
                        // Size class 4 with one of the listed densities counts as a tablet: size 4
                        // at 320 dpi gives 1, while size 4 at 400 dpi or size 2 at 320 dpi gives
                        // 0.
                        isTablet = if (screenSize == 4 && (densityDpi == 160 || densityDpi == 240 || densityDpi == 213 || densityDpi == 320 || densityDpi == 480 || densityDpi == 640)) 1 else 0
                    } catch (e: Throwable) {
                        // Any failure while reading resources, or a null context below, counts as
                        // not a tablet.
                        isTablet = 0
                    }
                } else {
                    isTablet = 0
                }
                // Tablets get device type 5 and everything else gets 4.
                device.deviceType = if (isTablet != 0) 5 else 4
                device.make = Build.MANUFACTURER
                device.model = Build.MODEL
                device.os = "Android"
                device.osVersion = Build.VERSION.RELEASE

                val language = Locale.getDefault().language
                device.language = language
                device.ifaType = AppHelper.ifaType
                // dnt is 1 when limit-ad-tracking is on.
                device.dnt = if (k_2.limitAdTracking) 1 else 0
                context as AdUnitConfiguration
            }
            else -> {
                val request = requestContext.request
                val manager = context as DeviceDataManager
                // The static gdprApplies value overrides the manager; otherwise status 0 maps to
                // false, 1 to true and any other status to null, which leaves out both the gdpr
                // flag and the consent string.
                val gdprApplies = DeviceDataManager.gdprApplies ?: run {
                    when(manager.gdprStatus) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                if (gdprApplies != null) {
                    val gdprValue = if (gdprApplies) 1 else 0
                    request.app().ext().map.put("gdpr", gdprValue)
                    val consent = manager.consent
                    // Consent goes into regs.ext, not into the app ext, and only when gdpr is
                    // known and the consent string is non-empty.
                    if (!MraidScriptHelper.isEmpty(consent)) {
                        if (request.regs == null) {
                            request.regs = Regs()
                        }
                        val regs = request.regs!!
                        if (regs.ext == null) {
                            regs.ext = ExtData()
                        }
                        regs.ext!!.map.put("consent", consent)
                    }
                }
                val usPrivacy = manager.usPrivacy
                if (!MraidScriptHelper.isEmpty(usPrivacy)) {
                    request.app().ext().map.put("us_privacy", usPrivacy)
                }
                val coppa = DeviceDataManager.coppa
                // coppa is written as 1 or 0 only when set; null leaves the key out.
                if(coppa != null) {
                    request.app().ext().map.put("coppa", if (coppa) 1 else 0)
                }

                val gpp = manager.gpp
                if(gpp != null) {
                    request.app().ext().map.put("gpp", gpp)
                }
                val gppSid = manager.gppSid
                if(gppSid != null) {
                    val app = request.app()
                    if (gppSid.isNotEmpty()) {
                        try {
                            // The section id string is split on underscores and empty pieces are
                            // skipped: "2_6" and "2__6" both give [2, 6].
                            val parts = gppSid.split("_")
                            val sectionIds = ArrayList<Int>(parts.size)
                            for (element in parts) {
                                if (element.isNotEmpty()) {
                                    sectionIds.add(element.toInt())
                                }
                            }
                            if (sectionIds.isNotEmpty()) {
                                app.gppSid = JSONArray(sectionIds)
                            }
                        } catch (e: Exception) {
                            Logger.log(Log.ERROR, "", "Can't parse GPP Sid. Current value: $gppSid")
                        }
                    }
                }
            }
        }
    }

}
