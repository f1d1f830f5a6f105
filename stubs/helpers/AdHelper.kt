// Stands in for the SDK's mediation helpers: status codes, retry base, unit disposal.
package helpers

import com.velvovik.internal.impl.AdsSettingsImpl
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdUnit
import k9.disposeAgent
import k9.toErrorMessage

object AdHelper {
    /** A unit's load error (30..39) as an ads status: 31 no connection, 33 not configured, others no fill. */
    @JvmStatic
    fun statusFromCode(code: Int): Int = when (code) {
        31 -> 2
        33 -> 6
        else -> 3
    }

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
