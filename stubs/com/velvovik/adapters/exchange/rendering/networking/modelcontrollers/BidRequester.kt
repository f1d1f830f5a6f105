// Stands in for the exchange SDK's bid requester: config, listener, the URL builder's parameter builders and base input, and the task in flight.
package com.velvovik.adapters.exchange.rendering.networking.modelcontrollers

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.networking.NetworkTask
import com.velvovik.adapters.exchange.rendering.networking.ResponseCallback
import com.velvovik.adapters.exchange.rendering.networking.parameters.DeviceInfoParameters
import com.velvovik.adapters.exchange.rendering.networking.parameters.RequestContext
import com.velvovik.adapters.exchange.rendering.networking.parameters.RequestParameters

class BidRequester(@JvmField val config: AdUnitConfiguration, input: RequestContext, @JvmField var listener: ResponseCallback?) {
    /** paramBuilders the parameter builders, baseInput the base input they copy. */
    class UrlBuilder(@JvmField val paramBuilders: ArrayList<RequestParameters>, @JvmField val baseInput: RequestContext?)

    @JvmField val urlBuilder = UrlBuilder(
        arrayListOf(ImpParameters(config), DeviceInfoParameters(config, 0), DeviceInfoParameters(config, 1), DeviceInfoParameters()),
        input
    )
    @JvmField var task: NetworkTask? = null
    @JvmField val requestName = "bidrequest"

    /** The impression of the configuration: id, floor and banner sizes, interstitial or rewarded video. */
    class ImpParameters(private val config: AdUnitConfiguration) : RequestParameters() {
        override fun applyTo(requestContext: RequestContext) {
            val imp = hashMapOf<String, Any>("id" to (config.configId ?: ""), "bidfloor" to config.bidFloor.toDouble())
            config.bannerParameters?.adSizes?.let { sizes ->
                imp["banner"] = hashMapOf("format" to ArrayList(sizes.map { hashMapOf("w" to it.width, "h" to it.height) }))
            }
            if (config.adFormats.contains(com.velvovik.adapters.exchange.api.data.AdFormat.VAST)) {
                imp["video"] = hashMapOf("maxduration" to config.maxVideoDuration, "skipafter" to config.skipDelay)
            }
            if (config.isFullScreen || config.adFormats.contains(com.velvovik.adapters.exchange.api.data.AdFormat.INTERSTITIAL)) imp["instl"] = 1
            requestContext.bidRequest.imp = imp
        }
    }
}
