// Stands in for the exchange SDK's OpenRTB app object: publisher id, ext and GPP section ids.
package com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.apps

import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.ExtData
import java.io.Serializable

class App(@JvmField val kind: Int) : Serializable {
    @JvmField var publisherId: String? = null
    @JvmField var ext: ExtData? = null
    @JvmField @Transient var gppSid: org.json.JSONArray? = null

    fun ext(): ExtData = ext ?: ExtData().also { ext = it }
}
