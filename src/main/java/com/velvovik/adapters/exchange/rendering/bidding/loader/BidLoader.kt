/*
 * Holds the per-ad-unit state for a bid request: the requester, a BidLoaderCallback bound to this
 * loader, and an atomic in-flight flag. It also offers a shared failure path that
 * BidLoaderCallback uses for parse errors, transport failures and plain string replies. A
 * process-wide flag records whether the server's tmax hint has already been applied.
 */
package com.velvovik.adapters.exchange.rendering.bidding.loader

import android.util.Log
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.bridge.ExchangeBiddingAd
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.networking.ResponseCallback
import com.velvovik.adapters.exchange.rendering.networking.modelcontrollers.BidRequester
import errors.ErrorCodes
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads a bid for one AdUnitConfiguration and reports the outcome to bridgeListener; loading marks an
 * in-flight request.
 */
class BidLoader(
    val config: AdUnitConfiguration,
    var bridgeListener: ExchangeBiddingAd?
) {
    var controller: BidRequester? = null
    /**
     * Action 0 makes BidLoaderCallback treat its target as a BidLoader.
     */
    val callback: ResponseCallback = BidLoaderCallback(this, 0)
    val loading: AtomicBoolean = AtomicBoolean()

    companion object {
        // Shared by every loader, so only the first response that carries tmaxrequest updates
        // ExchangeConfig.tmax.
        var tmaxApplied = false

        fun reportInvalidBid(self: BidLoader, message: String?) {
            Logger.log(Log.ERROR, "a", "Invalid bid response: $message")
            // Cleared before the listener check, so the flag is reset even when nobody is
            // listening.
            self.loading.set(false)
            val listener = self.bridgeListener ?: run {
                Logger.log(Log.WARN, "a", "onFailedToLoad: Listener is null.")
                return
            }
            val exception = ExchangeException("SDK internal error", "Invalid bid response: $message")
            listener.onRequestFailed(exception.description, ErrorCodes.codeOf(exception), -1)
        }
    }

}
