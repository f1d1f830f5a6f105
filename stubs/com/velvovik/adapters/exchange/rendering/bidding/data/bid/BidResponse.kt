// Stands in for the exchange SDK's OpenRTB bid response: parsed seats and bids, currency, no-bid reason, ext and the winning bid.
package com.velvovik.adapters.exchange.rendering.bidding.data.bid

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.BidRequestParams
import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.ExtData
import org.json.JSONObject

class BidResponse(@JvmField val configuration: AdUnitConfiguration, text: String) {
    @JvmField var parseError = false
    @JvmField var error: String? = null
    @JvmField var ext: ExtData? = null
    @JvmField var requestParams: BidRequestParams? = null
    @JvmField var nbr = -1
    @JvmField var currency = ""
    @JvmField var bidId: String? = null
    @JvmField var seatBids: List<SeatBid>? = null
    private var id: String? = null

    init {
        try {
            val json = JSONObject(text)
            id = json.optString("id", null)
            bidId = json.optString("bidid", null)
            currency = json.optString("cur", "")
            nbr = json.optInt("nbr", -1)
            json.optJSONObject("ext")?.let { e -> ext = ExtData().also { data -> e.keys().forEach { data.put(it, e.get(it)) } } }
            val seats = json.optJSONArray("seatbid")
            seatBids = (0 until (seats?.length() ?: 0)).map { i ->
                val seat = seats!!.getJSONObject(i)
                val bids = seat.optJSONArray("bid")
                SeatBid(seat.optString("seat"), (0 until (bids?.length() ?: 0)).map { Bid(bids!!.getJSONObject(it)) })
            }
        } catch (e: Exception) {
            parseError = true
            error = "Failed to parse bids: ${e.message}"
        }
    }

    fun getResponseId(): String? = id

    /** The highest priced bid, or null when there is none. */
    fun getWinningBid(): Bid? = seatBids?.flatMap { it.bids }?.maxByOrNull { it.price }

    fun toParsedBid(): Bid? = getWinningBid()
}

class SeatBid(@JvmField val seat: String, @JvmField val bids: List<Bid>)

class Bid(json: JSONObject) {
    @JvmField val rawJson: String = json.toString()
    @JvmField val price = json.optDouble("price", 0.0)
    @JvmField val adm: String? = json.optString("adm", null)
    @JvmField val creativeId: String? = json.optString("crid", null)
    @JvmField val width = json.optInt("w")
    @JvmField val height = json.optInt("h")
    private val dsp = json.optJSONObject("ext")?.optJSONObject("dsp")

    /** The DSP of the bid: its name. */
    fun dspInfo(): DspInfo? = dsp?.let { DspInfo(it.optString("name", null)) }

    class DspInfo(@JvmField val name: Any?)
}
