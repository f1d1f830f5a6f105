/*
 * Serves a generated mraid.js to a two-part MRAID web view. The constructor builds one script that
 * assigns window.MRAID_ENV and then appends the given content. shouldInterceptRequest returns that
 * script whenever the page requests a file named mraid.js. All other requests fall through to
 * BaseWebViewClient. If MraidScriptHelper.isNotEmpty rejects the content, nothing is served and an
 * error is logged.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid

import android.net.Uri
import android.util.Log
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.velvovik.adapters.exchange.rendering.utils.helpers.AppHelper
import com.velvovik.adapters.exchange.rendering.utils.helpers.MraidScriptHelper
import com.velvovik.adapters.exchange.rendering.views.webview.BaseWebViewClient
import com.velvovik.adapters.exchange.rendering.views.webview.ExchangeWebView
import logging.Logger
import java.io.ByteArrayInputStream
import java.util.Locale
import reporting.MraidPropertyFormatter

class MraidScriptInterceptor(
    private val webView: ExchangeWebView, private val content: String?
) : BaseWebViewClient(webView) {

    /**
     * Built once at construction, so values read here are fixed for the life of this client. The
     * text starts with the javascript: prefix, then an object literal of key: value entries, then
     * content. coppa is the last entry and has no trailing comma.
     */
    val script: String = buildString {
        append("javascript:window.MRAID_ENV = {")
        append(MraidPropertyFormatter.formatProperty("version", "3.0"))
        append(MraidPropertyFormatter.formatProperty("sdk", "prebid-mobile-sdk-rendering"))
        append(MraidPropertyFormatter.formatProperty("sdkVersion", "2.2.3"))
        append(MraidPropertyFormatter.formatProperty("appId", AppHelper.packageName))
        append(MraidPropertyFormatter.formatProperty("ifa", kotlin.jvm.internal.k_2.b))
        append(format("limitAdTracking", kotlin.jvm.internal.k_2.limitAdTracking))
        append(String.format("%s: %s%s", "coppa", false, ""))
        append("};")
        append(content)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Lowercasing with Locale.US makes the match case-insensitive whatever the device locale.
        // For a path ending in /lib/MRAID.JS?v=1 the last segment is mraid.js, because the query
        // is not part of the path.
        val fileName = Uri.parse(url?.lowercase(Locale.US)).lastPathSegment
        if ("mraid.js" == fileName) {
            // Returning null for mraid.js lets the WebView load the request itself.
            var response: WebResourceResponse? = null
            if (MraidScriptHelper.isNotEmpty(content)) {
                // The flag is set before the response is returned, so the web view records the
                // injection whenever the script is served.
                webView.mraidInjected = true
                response = WebResourceResponse(
                    "text/javascript", "UTF-8", ByteArrayInputStream(script.toByteArray())
                )
            } else {
                Logger.log(Log.ERROR, "f", "Failed to inject mraid.js into twoPart mraid webview")
            }
            return response
        }
        return super.shouldInterceptRequest(view, url)
    }

    /**
     * Produces one comma-terminated entry; for example, format("limitAdTracking", true) gives
     * limitAdTracking: true, as text.
     */
    private fun format(name: String, value: Any): String {
        return String.format("%s: %s%s", name, value, ",")
    }
}
