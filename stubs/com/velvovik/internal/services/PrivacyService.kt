// Stands in for the CAS privacy service: the child-directed flag as a network's COPPA answer.
package com.velvovik.internal.services

import com.velvovik.mediation.PrivacySettings

object PrivacyService : PrivacySettings {
    /** True when child-directed (1), false when not (2), null when unset. */
    override fun getCoppa(network: String): Boolean? = when (ServiceRegistry.privacy.childDirected) {
        1 -> true
        2 -> false
        else -> null
    }
}
