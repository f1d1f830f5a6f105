// Stands in for the CAS bid of a bidding unit: raw bid JSON, seat, bid id, currency, price and markup (which a win event may replace).
package com.velvovik.mediation.bidding

import com.velvovik.adapters.exchange.rendering.networking.BidHolder
import org.json.JSONObject

class MediationBid(
    @JvmField val json: JSONObject,
    @JvmField val seat: String,
    @JvmField val bidId: String?,
    @JvmField val currency: String,
    @JvmField val price: Double,
    adm: String?
) : BidHolder(adm)
