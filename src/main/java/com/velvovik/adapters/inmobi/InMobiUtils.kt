/*
 * Helpers shared by the InMobi agents and listeners: one builds privacy extras, and one maps SDK
 * error statuses to mediation error codes.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.services.PrivacyService
import com.velvovik.mediation.PrivacySettings
import com.inmobi.ads.InMobiAdRequestStatus

fun getPrivacyExtras(privacySettings: PrivacySettings): HashMap<String, String>? {
    return try {
        HashMap<String, String>().also {
            // If the settings object is not a PrivacyService, the cast throws and the catch
            // returns null. A null or false COPPA flag yields "0".
            val tfc = (privacySettings as PrivacyService).getCoppa("InMobi") == true
            it["coppa"] = if (tfc) "1" else "0"
        }
    } catch (t: Throwable) {
        null
    }
}

fun mapErrorCode(adError: InMobiAdRequestStatus?): Int {
    // The switch uses the ordinal plus one, or -1 for a null status or code. Ordinal 0 or a null
    // status gives 3, ordinals 1 to 6 give 2, ordinals 7 to 10 give 6, and any other ordinal gives
    // 0.
    return when (adError?.statusCode?.ordinal?.plus(1) ?: -1) {
        -1, 1 -> 3
        2, 3, 4, 5, 6, 7 -> 2
        8, 9, 10, 11 -> 6
        else -> 0
    }
}
