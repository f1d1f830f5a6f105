// Stands in for the exchange SDK's web views: its WebView (with the MRAID-injected flag) and the base client.
package com.velvovik.adapters.exchange.rendering.views.webview

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

open class ExchangeWebView(context: Context) : WebView(context) {
    @JvmField var mraidInjected = false
}

open class BaseWebViewClient(@JvmField val baseWebView: WebView) : WebViewClient()
