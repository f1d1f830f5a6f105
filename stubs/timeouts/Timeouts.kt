// Stands in for the SDK's load timeout lookup.
package timeouts

import com.velvovik.internal.impl.AdsSettingsImpl
import com.velvovik.internal.services.ServiceRegistry

object Timeouts {
    /** The load timeout in milliseconds: the request timeout in seconds. */
    @JvmStatic
    fun loadTimeoutMillis(settings: AdsSettingsImpl): Int = ServiceRegistry.requestTimeout * 1000
}
