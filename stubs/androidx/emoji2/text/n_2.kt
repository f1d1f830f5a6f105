// Stand-in for an obfuscated event lambda: kind 4 delivers an InMobi fetch result to its bidding unit (the fetched ad's bid as the unit's bid); kind 8 format change, kind 9 DRM error, delivered to the source list.
package androidx.emoji2.text

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.adapters.inmobi.mapErrorCode
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.mediation.bidding.MediationBid
import org.json.JSONObject

class n_2(private val registry: Any, @JvmField val pair: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) {
            // pair is the fetched ad's meta info, null on failure; payload the request status.
            val unit = registry as BiddingUnit
            val status = payload as InMobiAdRequestStatus
            if (pair == null) return unit.onRequestFailed(status.message, mapErrorCode(status), -1)
            val info = pair as AdMetaInfo
            unit.mediationBid = MediationBid(info.bidInfo ?: JSONObject(), "", null, "USD", info.bid, null)
            unit.onRequestSuccess()
            return
        }
        ((registry as AdapterRegistry).extra as f4.MediaSourceList).delivered.add(this)
    }
}
