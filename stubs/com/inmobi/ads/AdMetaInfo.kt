// Stand-in for InMobi AdMetaInfo: creative id, bid info and the bid it carries.
package com.inmobi.ads

import org.json.JSONObject

class AdMetaInfo(@JvmField val creativeID: String?, @JvmField val bidInfo: JSONObject?) {
    /** The bid value in bidInfo, 0 without one. */
    val bid: Double get() = bidInfo?.optDouble("bid", 0.0) ?: 0.0

    companion object {
        /** A placement's test ad: its bid in cents is the placement id's last three digits (1000000050 bids 0.5). */
        @JvmStatic
        fun of(placementId: Long) = AdMetaInfo("inmobi-$placementId", JSONObject().put("bid", placementId % 1000 / 100.0))
    }
}
