// Stands in for the CAS consent-form presenter (kind 29); no form is shown, the flow finishes as obtained (3).
package androidx.appcompat.app

import ads.ConsentFlow
import com.velvovik.internal.services.ServiceRegistry

class s0_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        val consent = a as ServiceRegistry.Consent
        consent.finish(3, (b as ConsentFlow).onDismiss)
    }
}
