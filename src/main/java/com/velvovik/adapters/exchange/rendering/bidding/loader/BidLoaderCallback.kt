/*
 * Dispatches network replies by the action code the callback was built with. Code 0 treats the
 * target as a BidLoader: it turns the body into a BidResponse, fills gaps in its request
 * parameters from the ad unit configuration and hands a MediationBid to the listener. Any other
 * code treats the target as a WinEventTracker: it pulls the ad markup out of the reply and sends
 * the win event. For loaders, failures and plain string replies go to BidLoader.reportInvalidBid;
 * for win events they are logged and the event is sent anyway.
 */
package com.velvovik.adapters.exchange.rendering.bidding.loader

import android.util.Log
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.SeatBid
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.BidRequestParams
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.ExtData
import com.velvovik.adapters.exchange.rendering.networking.NetworkResponse
import com.velvovik.adapters.exchange.rendering.networking.ResponseCallback
import com.velvovik.adapters.exchange.rendering.networking.WinEventTracker
import com.velvovik.adapters.exchange.ExchangeConfig
import com.velvovik.mediation.bidding.MediationBid
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class BidLoaderCallback(
    val target: Any,
    val action: Int
) : ResponseCallback {

    override fun onResponse(networkResponse: NetworkResponse) {
        when(action) {
            0 -> {
                val self = target as BidLoader
                // Cleared first, so the loader is no longer marked in flight whichever branch
                // below returns.
                self.loading.set(false)
                val text = networkResponse.body
                val request = self.config
                val bid = BidResponse(request, text)
                if (bid.parseError) {
                    BidLoader.reportInvalidBid(self, bid.error)
                    return
                }

                if (bid.ext == null) bid.ext = ExtData()
                val responseExt = bid.ext!!.map
                if (!BidLoader.tmaxApplied && responseExt.containsKey("tmaxrequest")) {
                    val tmax: Int = responseExt["tmaxrequest"] as Int
                    // The budget is request time plus the server tmax plus 200 ms, capped at 2000:
                    // 300 + 500 + 200 gives 1000, while 1500 + 800 + 200 gives 2000.
                    ExchangeConfig.tmax =
                        (networkResponse.requestTime + tmax + 200L).coerceAtMost(2000L).toInt()
                    BidLoader.tmaxApplied = true
                }

                // Server-supplied values win; each null or zero field falls back to the ad unit
                // configuration, and applyConfig then runs on the merged result.
                var remoteParams = bid.requestParams
                if (remoteParams == null) {
                    remoteParams = BidRequestParams()
                }
                if(remoteParams.domain == null) {
                    remoteParams.domain = request.domain
                }
                if(remoteParams.bundle == null) {
                    remoteParams.bundle = request.bundle
                }
                if(remoteParams.storeUrl == null) {
                    remoteParams.storeUrl = request.storeUrl
                }
                if(remoteParams.name == null) {
                    remoteParams.name = request.name
                }
                if (remoteParams.timeoutMs == 0) {
                    remoteParams.timeoutMs = request.timeoutMs
                }
                if (remoteParams.keywords == null) {
                    remoteParams.keywords = request.keywords
                }
                if(remoteParams.adFormat == 0) {
                    remoteParams.adFormat = request.adFormat
                }
                remoteParams.applyConfig(request)
                bid.requestParams = remoteParams

                val bridgeListener = self.bridgeListener
                // With no listener the parsed bid is dropped silently, although requestParams has
                // already been stored on the bid.
                if (bridgeListener == null) return

                val parsedBid = bid.toParsedBid()
                if (parsedBid == null) {
                    val error: String?
                    val errorCode: Int
                    if (bid.parseError) {
                        error = bid.error
                        errorCode = 0
                    } else {
                        // A negative nbr yields "No bid" and nbr 2 yields "No bid: 2"; both are
                        // reported with code 3.
                        error = if (bid.nbr < 0) "No bid" else "No bid: " + bid.nbr
                        errorCode = 3
                    }
                    bridgeListener.onRequestFailed(error,errorCode, -1)
                    return
                }
                val currency = bid.currency
                // An empty currency is accepted; any other value than USD, such as EUR, fails with
                // code 0.
                if (currency.isNotEmpty() && currency != "USD") {
                    bridgeListener.onRequestFailed("Invalid Bid currency: ${bid.currency}", 0, -1)
                    return
                }

                bridgeListener.bidData = bid
                // The seat comes from the first seat bid, or is empty when there is none.
                bridgeListener.mediationBid = MediationBid(
                    JSONObject(parsedBid.rawJson),
                    (bid.seatBids?.firstOrNull() as SeatBid?)?.seat ?: "",
                    bid.bidId,
                    bid.currency,
                    parsedBid.price,
                    parsedBid.adm
                )
                bridgeListener.setCreativeIdentifier(parsedBid.creativeId)
                // Falls back to "DSPExchange" when the DSP info or its name is missing;
                // winningDspName is then left null.
                bridgeListener.networkName = (parsedBid.dspInfo()?.name as String?) ?: "DSPExchange"
                bridgeListener.adConfig?.winningDspName = parsedBid.dspInfo()?.name as String?
                bridgeListener.onRequestSuccess()
                return
            }
            else -> {
                val event = target as WinEventTracker
                val responseBody = networkResponse.body
                // A body that parses as a JSON object supplies adm from its adm key, and adm stays
                // null if the key is absent; any other body, such as raw markup, is used whole as
                // adm.
                var isJson = true
                try {
                    JSONObject(responseBody)
                } catch (exception: JSONException) {
                    isJson = false
                }
                var adm: String? = null
                if (isJson) {
                    try {
                        adm = JSONObject(responseBody).getString("adm")
                    } catch (exception: JSONException) {
                        // Do Nothing
                    }
                } else {
                    adm = responseBody
                }
                event.bidHolder.adm = adm
                // Sent whether or not adm was found.
                event.send()
            }
        }
    }

    override fun onFailure(exception: Exception) {
        when(action) {
            0 -> {
                val self = target as BidLoader
                // A transport failure on a bid load goes through the same invalid-bid path, with
                // the exception message as the text.
                BidLoader.reportInvalidBid(self, exception.message)
            }
            else -> {
                val event = target as WinEventTracker
                Logger.log(Log.ERROR, "d", "Failed to send win event: ${exception.message}")
                event.send()
            }
        }
    }

    override fun onSuccess(response: String) {
        when(action) {
            0 -> {
                val self = target as BidLoader
                // A plain string reply is not a bid, so it is reported as invalid with the reply
                // as its message; for win events it is logged and the event is still sent.
                BidLoader.reportInvalidBid(self, response)
            }
            else -> {
                val event = target as WinEventTracker
                Logger.log(Log.ERROR, "d", "Failed to send win event: $response")
                event.send()
            }
        }
    }

}
