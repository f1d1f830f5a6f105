// Stand-in for the exchange SDK's JS-scripts downloader state (obfuscated): c holds the URLs being downloaded.
package com.velvovik.adapters.exchange.rendering.sdk

object JsScriptsDownloader {
    @JvmField val c: MutableSet<String> = HashSet()
}
