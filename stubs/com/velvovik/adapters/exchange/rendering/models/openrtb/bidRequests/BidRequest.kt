// Stands in for the exchange SDK's OpenRTB bid request model (also in package models.openrtb): imp, app, device, regs and user, as JSON.
package com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests

import com.velvovik.adapters.exchange.rendering.models.openrtb.bidRequests.apps.App
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

class BidRequest : Serializable {
    @JvmField var id: String? = null
    /** The impression asked for: id, floor, banner sizes or interstitial. */
    @JvmField var imp: HashMap<String, Any>? = null
    @JvmField var app: App? = null
    @JvmField var device: Device? = null
    @JvmField var regs: Regs? = null
    @JvmField var ext: ExtData? = null
    @JvmField var bundle: String? = null
    @JvmField var version: String? = null
    @JvmField var storeUrl: String? = null
    @JvmField var userId: String? = null
    @JvmField var domain: String? = null
    @JvmField var keywords: String? = null

    fun app(): App = app ?: App(0).also { app = it }

    fun device(): Device = device ?: Device().also { device = it }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.putOpt("id", id)
        imp?.let { json.put("imp", JSONArray().put(JSONObject(it as Map<*, *>))) }
        app?.let { app ->
            json.put("app", JSONObject().putOpt("bundle", bundle).putOpt("ver", version).putOpt("storeurl", storeUrl)
                .putOpt("domain", domain).putOpt("keywords", keywords)
                .put("publisher", JSONObject().putOpt("id", app.publisherId))
                .putOpt("ext", app.ext?.toJson()).putOpt("gppsid", app.gppSid))
        }
        device?.let { json.put("device", it.toJson()) }
        regs?.ext?.let { json.put("regs", JSONObject().put("ext", it.toJson())) }
        userId?.let { json.put("user", JSONObject().put("id", it)) }
        ext?.let { json.put("ext", it.toJson()) }
        return json
    }
}

class Device : Serializable {
    @JvmField var platformType: String? = null
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var ua: String? = null
    @JvmField var deviceType = 0
    @JvmField var make: String? = null
    @JvmField var model: String? = null
    @JvmField var os: String? = null
    @JvmField var osVersion: String? = null
    @JvmField var language: String? = null
    @JvmField var ifaType: String? = null
    @JvmField var dnt = 0

    fun toJson(): JSONObject = JSONObject().putOpt("pxratio", platformType).put("w", width).put("h", height).putOpt("ua", ua)
        .put("devicetype", deviceType).putOpt("make", make).putOpt("model", model).putOpt("os", os).putOpt("osv", osVersion)
        .putOpt("language", language).putOpt("ifa_type", ifaType).put("dnt", dnt)
}

class Regs : Serializable {
    @JvmField var ext: ExtData? = null
}

/** An ext object: its map of values; applyTo copies them into an ad unit configuration. */
class ExtData : Serializable {
    @JvmField val map = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        map[key] = value
    }

    fun toJson(): JSONObject = JSONObject(map as Map<*, *>)

    fun applyTo(config: com.velvovik.adapters.exchange.configuration.AdUnitConfiguration) {
        map.forEach { (k, v) -> if (v != null) config.ext[k] = v }
    }
}

/** Request params the auction may send back; applyConfig copies them into the configuration. */
class BidRequestParams {
    @JvmField var domain: String? = null
    @JvmField var bundle: String? = null
    @JvmField var storeUrl: String? = null
    @JvmField var name: String? = null
    @JvmField var timeoutMs = 0
    @JvmField var keywords: String? = null
    @JvmField var adFormat = 0

    fun applyConfig(config: com.velvovik.adapters.exchange.configuration.AdUnitConfiguration) {
        config.domain = domain
        config.bundle = bundle
        config.storeUrl = storeUrl
        config.name = name
        config.timeoutMs = timeoutMs
        config.keywords = keywords
    }
}
