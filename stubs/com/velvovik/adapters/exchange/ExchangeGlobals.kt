// Stands in for the exchange SDK's global settings: auction config, user info, account, endpoints and ad size.
package com.velvovik.adapters.exchange

/** tmax in milliseconds for the auction. */
object ExchangeConfig {
    @JvmField var tmax = 0
    @JvmField var debug = false
}

object ExchangeInfo {
    @JvmField var state = 0
    @JvmField var userId: String? = null
    @JvmField val extraData = HashMap<String, String>()
    @JvmField val keywords = LinkedHashSet<String>()
    @JvmField var refreshedAt = 0L

    fun refresh() {
        refreshedAt = System.currentTimeMillis()
    }
}

object ExchangeSettings {
    @JvmField var accountId: String? = null
}

/** The auction endpoint: answered by the local stand-in auction, never the network. */
object ExchangeEndpoints {
    @JvmField var auctionUrl = "local://exchange/openrtb2/auction"
}

class AdSize(@JvmField val width: Int, @JvmField val height: Int)
