// Stands in for the CAS bid of a bidding unit: raw bid JSON, seat, bid id, currency, price and markup.
package com.velvovik.mediation.bidding

import org.json.JSONObject

class MediationBid(
    @JvmField val json: JSONObject,
    @JvmField val seat: String,
    @JvmField val bidId: String?,
    @JvmField val currency: String,
    @JvmField val price: Double,
    @JvmField val adm: String?
)
