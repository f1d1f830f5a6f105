// Stand-in for the exchange SDK's JS-scripts downloader state: inProgress holds the URLs being downloaded.
package com.velvovik.adapters.exchange.rendering.sdk

object JsScriptsDownloader {
    @JvmField val inProgress: MutableSet<String> = HashSet()
}
