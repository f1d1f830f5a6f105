// Stands in for the CAS remote configuration, read from its JSON (no server is called).
package com.velvovik.internal

import com.velvovik.internal.mediation.PlacementSettings
import org.json.JSONArray
import org.json.JSONObject

class RemoteSettings(private val json: JSONObject) : ManagerSettings() {
    @JvmField
    var isApplied = false

    val requestTimeout: Int get() = json.optInt("requestTimeout", 0)
    val bannerRefreshInterval: Int get() = json.optInt("bannerRefreshInterval", -1)
    val interstitialInterval: Int get() = json.optInt("interstitialInterval", -1)
    val trialAdFreeInterval: Int get() = json.optInt("trialAdFreeInterval", -1)
    val trackingMode: Int get() = json.optInt("trackingMode", 0)
    val samplePercent: Int get() = json.optInt("samplePercent", -1)
    val privacyFlags: Int get() = json.optInt("privacyFlags", 0)
    val consentMode: Int get() = json.optInt("consentMode", -1)
    val endlessMode: Int get() = json.optInt("endlessMode", 0)
    val useFloors: Boolean get() = json.optBoolean("useFloors", true)
    val reportingUrl: String? get() = text("reportingUrl")
    val ipAddress: String? get() = text("ipAddress")
    val countryIso3: String? get() = text("countryIso3")
    val country: String? get() = text("country")
    val region: String? get() = text("region")
    val city: String? get() = text("city")
    val privacyPolicy: String? get() = text("privacyPolicy")
    val keywords: List<String>? get() = strings("keywords")
    val categories: List<String>? get() = strings("categories")
    val interests: List<String>? get() = strings("interests")
    val bannerCpm: FloatArray get() = floats("bannerCpm")
    val interstitialCpm: FloatArray get() = floats("interstitialCpm")
    val rewardedCpm: FloatArray get() = floats("rewardedCpm")

    /** Networks by name ("network"), with their setup data. */
    val networks: List<PlacementSettings> by lazy { settings("networks") }
    /** Placements by network name and label. */
    val placements: List<PlacementSettings> by lazy { settings("placements") }

    /** Puts every value of other into these settings. */
    fun merge(other: RemoteSettings) {
        for (key in other.json.keys()) json.put(key, other.json.get(key))
    }

    private fun text(key: String): String? = if (json.has(key)) json.optString(key) else null

    private fun strings(key: String): List<String>? =
        json.optJSONArray(key)?.let { array -> List(array.length()) { array.optString(it) } }

    private fun floats(key: String): FloatArray =
        json.optJSONArray(key)?.let { array -> FloatArray(array.length()) { array.optDouble(it).toFloat() } }
            ?: FloatArray(0)

    private fun settings(key: String): List<PlacementSettings> {
        val array = json.optJSONArray(key) ?: JSONArray()
        return List(array.length()) {
            val item = array.getJSONObject(it)
            PlacementSettings(item.optString("network"), item.optString("label"), 12).also { settings ->
                settings.priority = item.optInt("priority")
                settings.setupData = item.optJSONObject("settings") ?: JSONObject()
            }
        }
    }
}
