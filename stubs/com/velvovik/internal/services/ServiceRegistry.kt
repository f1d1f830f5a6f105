// Stands in for the CAS service registry: flags, context, managers, privacy, consent, geo, adapters.
package com.velvovik.internal.services

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.internal.impl.AdsInitializer
import java.lang.ref.WeakReference
import java.text.DecimalFormat

object ServiceRegistry {
    /** The debug-log flag. */
    @JvmField
    var isDebugMode = false

    @JvmField
    var testMode = false
    @JvmField
    var integrationMode = false

    @JvmField
    val contextService = ContextService()

    @JvmStatic
    fun getContextService(activity: Activity): ContextService {
        contextService.attach(activity)
        return contextService
    }

    /** Managers by CAS id. */
    @JvmField
    val managers = HashMap<String, WeakReference<AdsInitializer>>()

    @JvmField
    val config = Config()
    @JvmField
    val adapters = AdapterRegistry(6)
    @JvmField
    val network = Network()
    @JvmField
    val geoService = GeoService()
    @JvmField
    val adsConfig = AdsConfig()
    @JvmField
    val privacy = Privacy()
    @JvmField
    val consent = Consent()
    @JvmField
    var closeTracker: CloseTracker? = CloseTracker()

    /** Load timeout in seconds. */
    @JvmField
    var requestTimeout = 10
    /** Minimal delay between banner requests in milliseconds. */
    @JvmField
    var bannerDelay = 0
    @JvmField
    val priceFormat = DecimalFormat("0.0#####")

    fun requestDelay(): Int = bannerDelay

    @JvmStatic
    fun isTestMode(): Boolean = testMode

    @JvmStatic
    fun isIntegrationMode(): Boolean = integrationMode

    @JvmStatic
    fun isAppPaused(): Boolean = contextService.isPaused()

    /** Off the main thread, posts task there and returns true; on it, returns false. */
    @JvmStatic
    fun deferToMainThread(task: Runnable): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) return false
        Handler(Looper.getMainLooper()).post(task)
        return true
    }

    class Config {
        @JvmField
        var flags = 0
        @JvmField
        var cpmMultiplier = 1.0f

        fun logEvent(bundle: Bundle, name: String) {
            if (isDebugMode) Log.d("CAS.AI", "Event $name: $bundle")
        }
    }

    class Network {
        fun isAvailable(): Boolean {
            val context = contextService.context ?: return true
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return true
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
    }

    class GeoService {
        @JvmField var ipAddress: String? = null
        @JvmField var ipv6Address: String? = null
        @JvmField var countryIso3: String? = null
        @JvmField var region: String? = null
        @JvmField var city: String? = null
        @JvmField var keywords: HashSet<String>? = null
        @JvmField var categories: HashSet<String>? = null
        @JvmField var interests: HashSet<String>? = null
    }

    class AdsConfig {
        /** 0b100 until the server sets it. */
        @JvmField var trackingMode = 0b100
        @JvmField var sampleRate = 1f
        @JvmField var reporting: Reporting? = Reporting()
        @JvmField var refreshedAt = 0L

        fun refresh() {
            refreshedAt = System.currentTimeMillis()
        }
    }

    class Reporting {
        @JvmField var url: String? = null
    }

    class Privacy {
        @JvmField var policy: String? = null
        /** 0 unset, 1 yes, 2 no. */
        @JvmField var childDirected = 0
        @JvmField var doNotSell = 0

        fun isRegulated(): Boolean = policy == "gdpr"
    }

    class Consent {
        @JvmField var status = 0
        @JvmField var flowMode = 0
        @JvmField var pendingFlow: Any? = null
        @JvmField var isPresenting = false

        /** Ends the consent flow with status and runs the dismiss listener when it is a Runnable. */
        fun finish(status: Int, dismiss: Any?) {
            this.status = status
            isPresenting = false
            (dismiss as? Runnable)?.run()
        }
    }

    class CloseTracker {
        @JvmField var deadline = 0L
    }
}
