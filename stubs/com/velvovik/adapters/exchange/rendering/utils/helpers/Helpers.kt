// Stands in for the exchange SDK's app and MRAID helpers: package info, user agent, JSON and screen helpers.
package com.velvovik.adapters.exchange.rendering.utils.helpers

import android.util.DisplayMetrics
import android.view.WindowManager
import com.velvovik.internal.services.ServiceRegistry
import org.json.JSONObject

object AppHelper {
    private val context get() = ServiceRegistry.contextService.context
    val packageName: String? get() = context?.packageName
    val bundleId: String? get() = packageName
    val appVersion: String? get() = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
    val storeUrl: String? get() = packageName?.let { "https://play.google.com/store/apps/details?id=$it" }
    val userAgent: String get() = System.getProperty("http.agent") ?: "Android"
    /** The advertising id's type as OpenRTB names it. */
    const val ifaType = "aaid"
}

object MraidScriptHelper {
    const val platform = "android"

    @JvmStatic fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic fun putJson(json: JSONObject, key: String, value: Any?) {
        json.put(key, value)
    }

    @JvmStatic fun toJson(map: Map<String, String>): JSONObject = JSONObject(map as Map<*, *>)

    @JvmStatic fun screenWidth(windowManager: WindowManager?): Int = metrics(windowManager)?.widthPixels ?: 0

    @JvmStatic fun screenHeight(windowManager: WindowManager?): Int = metrics(windowManager)?.heightPixels ?: 0

    @Suppress("DEPRECATION")
    private fun metrics(windowManager: WindowManager?): DisplayMetrics? =
        windowManager?.let { DisplayMetrics().also { m -> it.defaultDisplay.getMetrics(m) } }
}
