// Stands in for an obfuscated CAS runnable: kind 26 preloads the bidding unit's agent in the context; kind 29 presents the consent form (none is shown, the flow finishes as obtained, 3).
package androidx.appcompat.app

import android.content.Context
import ads.ConsentFlow
import com.velvovik.adapters.inmobi.InMobiBiddingAgent
import com.velvovik.adapters.inmobi.PreloadableAgent
import com.velvovik.internal.services.ServiceRegistry

class s0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        if (kind == 26) {
            val unit = a as InMobiBiddingAgent
            (unit.requireAdAgent() as PreloadableAgent).preload(b as Context, unit)
            return
        }
        val consent = a as ServiceRegistry.Consent
        consent.finish(3, (b as ConsentFlow).onDismiss)
    }
}
