// Stands in for the exchange's OpenRTB auction endpoint: answers a bid request locally from what it asks (no bid when the imp id says "nofill"), and the win event of a won bid.
package com.velvovik.adapters.exchange.rendering.networking

import org.json.JSONArray
import org.json.JSONObject

object LocalAuction {
    /** One bid a dollar above the imp floor, sized as asked, with its win URL; a VAST creative for video imps. A win event (GET of a win URL) is answered with the won creative's markup ({adm}). */
    @JvmStatic
    fun answer(params: RequestParams): String {
        if (params.requestType == "GET" && params.url!!.startsWith(WIN_URL)) return JSONObject().put("adm", "<html><body>won ${params.url!!.removePrefix(WIN_URL)}</body></html>").toString()
        if (params.requestType != "POST") return ""
        val request = JSONObject(params.queryParams ?: "{}")
        val imp = request.optJSONArray("imp")?.optJSONObject(0)
        val impId = imp?.optString("id")
        if (imp == null || impId!!.contains("nofill")) return JSONObject().put("id", request.optString("id")).put("nbr", 2).toString()
        val banner = imp.optJSONObject("banner")?.optJSONArray("format")?.optJSONObject(0)
        val video = imp.has("video")
        val bid = JSONObject()
            .put("id", "bid-$impId").put("impid", impId)
            .put("price", imp.optDouble("bidfloor", 0.0) + 1.0)
            .put("adm", if (video) "<VAST version=\"4.0\"></VAST>" else "<html><body>$impId</body></html>")
            .put("crid", "creative-$impId").put("nurl", WIN_URL + impId)
            .put("w", banner?.optInt("w") ?: 0).put("h", banner?.optInt("h") ?: 0)
            .put("ext", JSONObject().put("dsp", JSONObject().put("name", "LocalDSP")))
        return JSONObject().put("id", request.optString("id")).put("bidid", "bid-$impId").put("cur", "USD")
            .put("seatbid", JSONArray().put(JSONObject().put("seat", "local").put("bid", JSONArray().put(bid))))
            .put("ext", JSONObject().put("tmaxrequest", 1000))
            .toString()
    }

    private const val WIN_URL = "local://exchange/win/"
}
