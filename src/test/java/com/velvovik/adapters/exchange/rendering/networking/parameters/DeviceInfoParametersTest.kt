package com.velvovik.adapters.exchange.rendering.networking.parameters

import android.app.Activity
import android.webkit.WebView
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.loader.BidLoaderCallback
import com.velvovik.adapters.exchange.rendering.networking.BidHolder
import com.velvovik.adapters.exchange.rendering.networking.NetworkResponse
import com.velvovik.adapters.exchange.rendering.networking.WinEventTracker
import com.velvovik.adapters.exchange.rendering.sdk.ExchangeSdk
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceDataManager
import com.velvovik.adapters.exchange.rendering.views.webview.ExchangeWebView
import com.velvovik.adapters.exchange.rendering.views.webview.mraid.MraidScriptInterceptor
import com.velvovik.internal.services.ServiceRegistry
import kotlin.jvm.internal.k_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The bid request's app, device and privacy parameters, the MRAID script and the win notice. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoParametersTest {
    /**
     * The context service must know this activity before any parameters are applied, and the app
     * bundle is checked against its package name.
     */
    private val activity = Robolectric.setupActivity(Activity::class.java).also { ServiceRegistry.getContextService(it) }

    @Test
    fun fillsAppDeviceAndPrivacy() {
        val data = ExchangeSdk.shared.deviceData as DeviceDataManager
        data.gdprStatus = 1
        data.consent = "c1"
        data.usPrivacy = "1YNN"
        data.gppSid = "2__6"
        data.gpp = "DBABMA"
        k_2.b = "ua"
        k_2.limitAdTracking = true
        val context = RequestContext()
        val config = AdUnitConfiguration()
        // All three constructor forms write into one RequestContext, and the assertions check the
        // merged JSON.
        listOf(DeviceInfoParameters(config, 0), DeviceInfoParameters(config, 1), DeviceInfoParameters()).forEach { it.applyTo(context) }
        val json = context.bidRequest.toJson()
        val app = json.getJSONObject("app")
        assertEquals(activity.packageName, app.getString("bundle"))
        val ext = app.getJSONObject("ext")
        // ext must hold exactly these three keys, because consent goes to regs.ext instead.
        assertEquals(listOf(1, "1YNN", "DBABMA", 3), listOf(ext["gdpr"], ext["us_privacy"], ext["gpp"], ext.length()))
        assertEquals("", app.getJSONObject("publisher").getString("id"))
        // "2__6" must become [2,6], so the empty piece between the two underscores is dropped, not
        // turned into 0.
        assertEquals("[2,6]", app.getJSONArray("gppsid").toString())
        assertEquals("c1", json.getJSONObject("regs").getJSONObject("ext").getString("consent"))
        val device = json.getJSONObject("device")
        // limitAdTracking true must come out as dnt 1.
        assertEquals(listOf("ua", 1, 4, "Android"), listOf(device["ua"], device["dnt"], device["devicetype"], device["os"]))
        assertEquals("3.9.4", json.getJSONObject("ext").getJSONObject("cas").getString("ver"))
    }

    @Test
    fun mraidScriptServedWithEnvironment() {
        k_2.b = "ifa1"
        k_2.limitAdTracking = false
        val view = ExchangeWebView(activity)
        val client = MraidScriptInterceptor(view, "var a;")
        // Only the MRAID script request is intercepted, and the match ignores case. Any other URL
        // returns null, so the WebView loads it itself.
        assertNull(client.shouldInterceptRequest(view as WebView, "https://x/ad.js"))
        val body = client.shouldInterceptRequest(view, "https://x/MRAID.JS")!!.data.reader().readText()
        assertTrue(view.mraidInjected)
        // The environment object comes first and the supplied script follows it. ifa and
        // limitAdTracking echo the values set at the top of this test.
        assertEquals("javascript:window.MRAID_ENV = {version: '3.0',sdk: 'prebid-mobile-sdk-rendering',sdkVersion: '2.2.3'," +
            "appId: '${activity.packageName}',ifa: 'ifa1',limitAdTracking: false,coppa: false};var a;", body)
    }

    @Test
    fun winNoticeTakesMarkupFromJsonOrBody() {
        // The bodies are JSON with adm, raw markup, and JSON without adm.
        val adms = listOf("{\"adm\":\"<a>\"}", "<b>", "{}").map {
            val tracker = WinEventTracker(BidHolder("old"))
            BidLoaderCallback(tracker, 1).onResponse(NetworkResponse(it, 1))
            // The win notice is sent exactly once whatever shape the body has.
            assertEquals(1, tracker.sent)
            tracker.bidHolder.adm
        }
        // JSON without adm replaces the stored "old" markup with null rather than keeping it.
        assertEquals(listOf("<a>", "<b>", null), adms)
    }
}
