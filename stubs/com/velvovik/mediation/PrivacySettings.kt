// Stands in for the CAS privacy settings interface handed to adapters.
package com.velvovik.mediation

interface PrivacySettings {
    fun getCoppa(network: String): Boolean?
}
