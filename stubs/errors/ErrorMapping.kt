// Stands in for the CAS Vungle error mapping: a Vungle error code to the agent's load failure.
package errors

import com.velvovik.mediation.MediationAgent
import com.vungle.ads.VungleError

/** No fill (10001) gives 3, network errors (2xx) give 2, invalid placement (201..207 excepted) 6, others 0. */
fun MediationAgent.reportError(error: VungleError) {
    val code = when (error.code) {
        VungleError.NO_SERVE -> 3
        VungleError.NETWORK_ERROR -> 2
        VungleError.INVALID_PLACEMENT_ID -> 6
        else -> 0
    }
    onAdFailedToLoad(error.errorMessage, code)
}
