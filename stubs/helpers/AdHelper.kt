// Stands in for the SDK's mediation helpers: status codes (an agent's 30 + error code), retry base, unit disposal.
package helpers

import com.velvovik.internal.impl.AdsSettingsImpl
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdUnit
import k9.disposeAgent
import k9.toErrorMessage

object AdHelper {
    /** A unit's load error as agents report it (30 + error code: 32 no connection, 33 no fill, 36 not configured) as an ads status: the error code. */
    @JvmStatic
    fun statusFromCode(code: Int): Int = code - 30

    @JvmStatic
    fun statusName(code: Int): String = code.toErrorMessage()

    /** Base retry delay in ms: the request timeout. */
    @JvmStatic
    fun retryBase(config: AdsSettingsImpl): Int = ServiceRegistry.requestTimeout * 1000

    @JvmStatic
    fun destroy(unit: AdUnit) {
        if (unit is AdAgent) unit.disposeAgent()
        unit.statusCode = 0
    }
}
