// Stands in for the exchange SDK's OpenRTB bid request under its other package name.
package com.velvovik.adapters.exchange.rendering.models.openrtb

typealias BidRequest = com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.BidRequest
