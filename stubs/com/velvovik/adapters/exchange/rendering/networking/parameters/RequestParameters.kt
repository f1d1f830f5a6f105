// Stands in for the exchange SDK's request parameter builders and the request they fill (RequestContext).
package com.velvovik.adapters.exchange.rendering.networking.parameters

import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.BidRequest
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.Regs

abstract class RequestParameters {
    abstract fun applyTo(requestContext: RequestContext)

    fun appendParameters(input: RequestContext?) {
        if (input != null) applyTo(input)
    }
}

class RequestContext {
    @JvmField var bidRequest = BidRequest()
    val request: RequestContext get() = this
    var regs: Regs?
        get() = bidRequest.regs
        set(value) { bidRequest.regs = value }

    fun app() = bidRequest.app()

    fun device() = bidRequest.device()
}
