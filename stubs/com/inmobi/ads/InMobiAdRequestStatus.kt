// Stand-in for InMobi's request status: a status code and its message.
package com.inmobi.ads

class InMobiAdRequestStatus(@JvmField val statusCode: StatusCode) {
    /**
     * Here the message is just the code's name; InMobi's own status carries a readable message
     * text.
     */
    val message: String get() = statusCode.name

    enum class StatusCode {
        NO_FILL, NETWORK_UNREACHABLE, REQUEST_TIMED_OUT, SERVER_ERROR, INTERNAL_ERROR, REQUEST_PENDING,
        EARLY_REFRESH_REQUEST, REQUEST_INVALID, MISSING_REQUIRED_DEPENDENCIES, GDPR_COMPLIANCE_ENFORCED,
        AD_NO_LONGER_AVAILABLE, NO_ERROR
    }
}
