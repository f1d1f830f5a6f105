/*
 * Builds and configures an ad mediation manager. The constructor creates the interstitial and
 * rewarded request units, registers the manager by app id and queues a background InitTask. Remote
 * configuration arrives through applySettings, which skips a repeated hash and copies geo,
 * interval, tracking, privacy and consent values into shared ServiceRegistry objects. On every
 * path except a failed connection it then calls completeInit. completeInit may re-post itself to
 * the main thread; it prepares network adapters with per-type CPMs, rebuilds placements and units
 * with the new floors, and sets initialized. showAd and hasLoadedInterstitial both gate
 * interstitials on bit 2 of enabledTypes and on the global interstitial wait time.
 */
package com.velvovik.internal.impl

import ads.AdLoadCallback
import ads.AdListener
import ads.AdSize
import ads.AdFormat
import ads.AdHandle
import ads.ConsentFlow
import adsdk.AdsSdk
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.PublicIpLookupTask
import androidx.appcompat.app.s0_2
import com.bumptech.glide.InitialConfiguration
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.internal.RemoteSettings
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.mediation.Placement
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.sdk.base.SdkExecutor
import handlers.ActionHandler
import org.json.JSONObject
import sdkutil.SdkUtils
import storage.Prefs
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlin.math.max

private const val TAG = "CAS.AI"
private const val PREFS_FILE_NAME = "com.cleversolutions.ads.file"
/**
 * Preference keys: the load mode is saved so that a later run with no configured mode can restore
 * it, and the banner key collects size bits across runs.
 */
private const val PREF_LOAD_MODE = "pref_load_mode"
private const val PREF_USING_BANNER = "using_banner_size"

/**
 * One instance per app id is stored in ServiceRegistry.managers through a WeakReference, so the
 * registry alone does not keep it alive.
 */
class AdsInitializer internal constructor(
    builder: MediationManagerProvider
) : AdHandle {
    /**
     * Hash of the last applied configuration. applySettings returns early when the same non-null
     * hash arrives again, and createInitialConfiguration passes it on.
     */
    @JvmField
    var configHash: String? = null

    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    var callback: AdLoadCallback? = null

    /**
     * Bit mask taken from the builder. The bit with value 2 enables interstitials, as tested in
     * showAd and hasLoadedInterstitial, and completeInit logs the mask in binary.
     */
    @JvmField
    var enabledTypes = builder.flags

    /**
     * Never changed in place by completeInit; it is swapped for a new map holding the updated
     * placements.
     */
    @JvmField
    var placements = HashMap<AdSize, Placement>()

    /**
     * Its data field holds an AdapterRegistry once one is set, and isInitCompleted tests that
     * rather than the initialized flag.
     */
    @JvmField
    val listeners = ActionHandler(9)

    override val eventSource: ActionHandler = ActionHandler(9)

    @JvmField
    val appId = builder.casId

    /**
     * Starts from an empty JSON object until applySettings installs or merges remote values.
     */
    @JvmField
    var settings = RemoteSettings(JSONObject())

    @JvmField
    var interstitialUnit: MediationRequest

    @JvmField
    var rewardedUnit: MediationRequest

    private val isInitCompleted: Boolean
        get() = (listeners.data as AdapterRegistry?) != null

    /**
     * Both units start against the empty settings with an empty CPM array; completeInit later
     * replaces them through copyWithFloors. The builder's request, if any, is queued before the
     * manager is registered and the InitTask starts.
     */
    init {
        val emptyCpm = FloatArray(0)
        interstitialUnit = MediationRequest(AdFormat.Interstitial, settings, emptyCpm, null)
        rewardedUnit = MediationRequest(AdFormat.Rewarded, settings, emptyCpm, null)
        builder.request?.let {
            listeners.addToList(it)
        }
        interstitialUnit.manager = this
        rewardedUnit.manager = this
        ServiceRegistry.managers.put(appId, WeakReference(this))
        SdkExecutor.runTask(InitTask(this, 1.toByte(), builder, 4))
    }

    override fun requestInterstitial() {
        SdkExecutor.mainExecutor.runOrPost(0, InitTask(this, 2.toByte(), null, 6))
    }

    override fun showRequestedInterstitial(activity: Activity, listener: AdListener?) {
        showAd(0, activity, listener)
    }

    /**
     * If interstitials are disabled or still inside their wait interval, the listener's onAdShown
     * is called at once and nothing is shown. Otherwise an AdRequest carrying mode as its flags is
     * handed to a background InitTask together with the activity.
     */
    fun showAd(mode: Int, activity: Activity, listener: AdListener?) {
        if ((enabledTypes and 2) == 2) {
            val waitingTime = SdkUtils.getInterstitialWaitTime()
            if (waitingTime > 0) {
                // The wait time is divided by 1000 as an integer, so 4500 ms is logged as 4
                // seconds.
                if (ServiceRegistry.isDebugMode) Log.d(TAG, "Interstitial ad will be available in ${waitingTime / 1000} seconds")
                if (listener != null) listener.onAdShown()
                return
            }
            val request = AdRequest(interstitialUnit, listener)
            request.flags = mode
            SdkExecutor.runTask(InitTask(this, 4.toByte(), request, activity, 0))
            return
        }
        if (listener != null) listener.onAdShown()
    }

    /**
     * Checks run from cheapest to most specific, and a non-null callback counts as loaded before
     * any agent is queried.
     */
    override fun hasLoadedInterstitial(): Boolean {
        if ((enabledTypes and 2) != 2) return false
        if (SdkUtils.getInterstitialWaitTime() > 0) return false

        val unit = interstitialUnit
        // Example: with unit status 3 and loading mode 5 the method reports nothing loaded. With
        // mode -1 the mode is treated as 2, so the checks continue.
        if (unit.status == 3) {
            val loadingMode = AdsSdk.settings.loadingMode
            // A negative loading mode counts as mode 2
            if ((if (loadingMode >= 0) loadingMode else 2) == 5) return false
        }
        if (callback != null) return true

        return unit.waterfallManager.findReadyAgent() != null || unit.biddingManager.findReadyAgent() != null
    }

    fun applySettings(newSettings: RemoteSettings?, hash: String?) {
        // A null hash never matches, so calls without a hash always proceed; the same hash twice
        // in a row applies only once.
        if (hash != null && hash == configHash) return
        configHash = hash
        // A failed connection with no settings only re-triggers the delayed task once adapters are
        // registered, and completeInit is not reached on this path.
        if (newSettings == null && hash == "Connection failed") {
            if (isInitCompleted) {
                SdkExecutor.runDelayed(0L, InitTask(this, 15.toByte(), null, 6))
            }
            return
        }
        newSettings?.let {
            if (ServiceRegistry.isDebugMode) {
                Log.println(Log.DEBUG, TAG, "Initialization: apply new remote configuration")
            }
            // In test mode remote values are merged into the current settings instead of replacing
            // them.
            if (ServiceRegistry.isTestMode()) {
                settings.merge(it)
            } else {
                settings = it
            }
        }

        val settings = settings
        val timeout = settings.requestTimeout
        // A timeout of zero or below leaves the global request timeout unchanged.
        if (timeout > 0) {
            ServiceRegistry.requestTimeout = timeout
        }

        val geoService = ServiceRegistry.geoService
        settings.ipAddress?.let {
            // A colon marks an IPv6 literal.
            if (it.contains(':')) geoService.ipv6Address = it
            else geoService.ipAddress = it
        }
        // A three-letter code from the server wins. Otherwise a non-empty two-letter country is
        // converted through Locale, e.g. "US" becomes "USA", and a failed conversion stores null.
        settings.countryIso3?.let {
            geoService.countryIso3 = it
        } ?: settings.country?.let { iso2 ->
            if (iso2.isNotEmpty()) {
                val iso3 = try {
                    Locale("en", iso2).isO3Country
                } catch (e: Throwable) {
                    SdkUtils.logError(e, "Convert Country ISO code 2 to 3: ", e)
                    null
                }
                geoService.countryIso3 = iso3
            }
        }
        settings.region?.let {
            geoService.region = it
        }
        settings.city?.let {
            geoService.city = it
        }
        // Keywords, categories and interests are added to the existing sets, so repeated
        // configurations add to them rather than replace them.
        settings.keywords?.let {
            if (geoService.keywords == null) {
                geoService.keywords = HashSet()
            }
            geoService.keywords?.addAll(it)
        }
        settings.categories?.let {
            if (geoService.categories == null) {
                geoService.categories = HashSet()
            }
            geoService.categories?.addAll(it)
        }
        settings.interests?.let {
            if (geoService.interests == null) {
                geoService.interests = HashSet()
            }
            geoService.interests?.addAll(it)
        }
        // A background lookup of the public IP starts only when neither an IPv4 nor an IPv6
        // address is known.
        if (geoService.ipAddress == null && geoService.ipv6Address == null) {
            try {
                SdkExecutor.backgroundExecutor.execute(PublicIpLookupTask(geoService, 29))
            } catch (e: Throwable) {
                SdkUtils.logError(e, "Call public API to find global IP: ", e)
            }
        }

        val adsSettings = AdsSdk.settings
        val context = ServiceRegistry.contextService.context
        if (context != null) {
            try {
                val prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                val editor = prefs.edit()

                // Only values of 0 or above override the local settings; -1 means unset.
                settings.bannerRefreshInterval.takeIf { it > -1 }?.let {
                    adsSettings.bannerRefreshInterval = it
                    if (ServiceRegistry.isDebugMode) {
                        Log.println(Log.DEBUG, TAG, "AdsSettings [Remote Settings] Banner Ads refresh interval changed to $it sec")
                    }
                }
                settings.interstitialInterval.takeIf { it > -1 }?.let {
                    adsSettings.interstitialInterval = it
                    if (ServiceRegistry.isDebugMode) {
                        Log.println(Log.DEBUG, TAG, "AdsSettings [Remote Settings] Interstitial Ads interval changed to $it sec")
                    }
                }
                settings.trialAdFreeInterval.takeIf { it > -1 }?.let {
                    adsSettings.trialAdFreeInterval = it
                    if (ServiceRegistry.isDebugMode) {
                        Log.println(Log.DEBUG, TAG, "AdsSettings [Remote Settings] Trial Ad Free interval changed to $it sec")
                    }
                }

                // A locally set load mode is written to preferences; an unset one is read back
                // from them, defaulting to -1.
                if (adsSettings.loadingMode > -1) {
                    editor.putInt(PREF_LOAD_MODE, adsSettings.loadingMode)
                } else {
                    adsSettings.loadingMode = prefs.getInt(PREF_LOAD_MODE, -1)
                }

                editor.apply()
            } catch (e: Throwable) {
                SdkUtils.logError(e, "Edit CAS Prefs failed: ", e)
            }
        }

        val adsConfig = ServiceRegistry.adsConfig
        // The tracking mode is taken from the server only while it still equals 0b100; in test
        // mode bit 0b1000 is then added.
        if (adsConfig.trackingMode == 0b100) {
            adsConfig.trackingMode = settings.trackingMode
            if (ServiceRegistry.isTestMode()) {
                adsConfig.trackingMode = adsConfig.trackingMode or 0b1000
            }
        }
        // Example: samplePercent 25 gives sampleRate 0.75, while values outside 0..100 leave the
        // rate unchanged.
        val percent = settings.samplePercent
        if (percent in 0..100) {
            adsConfig.sampleRate = 1 - (percent / 100f)
        }
        settings.reportingUrl?.let {
            adsConfig.reporting?.let { reporting ->
                reporting.url = it
            }
        }
        adsConfig.refresh()

        val privacy = ServiceRegistry.privacy
        settings.privacyPolicy?.let {
            if (ServiceRegistry.isDebugMode) {
                Log.d(TAG, "Server apply privacy policy: $it")
            }
            privacy.policy = it
        }

        // Bits 1 and 4 mark a flag as set by the server, bits 2 and 8 hold its value
        val flags = settings.privacyFlags
        // The server only fills flags that are still 0. Example: flags 0b0011 set childDirected to
        // 1, and 0b0001 sets it to 2.
        if (privacy.childDirected == 0 && (flags and 1) == 1) {
            privacy.childDirected = if ((flags and 2) == 2) 1 else 2
        }
        if (privacy.doNotSell == 0 && (flags and 4) == 4) {
            privacy.doNotSell = if ((flags and 8) == 8) 1 else 2
        }

        val consent = ServiceRegistry.consent
        if (settings.consentMode > -1) {
            consent.flowMode = settings.consentMode
        }
        (consent.pendingFlow as ConsentFlow?)?.let {
            consent.pendingFlow = null
            if (consent.flowMode == 0) {
                val dismiss = it.onDismiss
                val status = if (privacy.isRegulated()) 5 else 4
                consent.status = status
                consent.finish(status, dismiss)
            } else {
                if (ServiceRegistry.isTestMode()) it.forceTesting = true
                if (ServiceRegistry.isDebugMode) {
                    Log.println(Log.DEBUG, TAG, "Consent Flow: Presented automatically")
                }
                consent.isPresenting = true
                SdkExecutor.runOnMain(s0_2(29, consent, it))
            }
        }
        completeInit()
    }

    /**
     * When deferToMainThread returns true, this call stops and InitTask code 19 carries the work
     * on.
     */
    fun completeInit() {
        if (ServiceRegistry.deferToMainThread(InitTask(this, 19.toByte(), null, 6))) return
        if (ServiceRegistry.isTestMode()) {
            Log.println(Log.ERROR, TAG, "Initialization [3.9.5] " +
                    "complete in TEST AD MODE for enabled placements: ${enabledTypes.toString(2)}" +
                    "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        } else {
            Log.println(Log.DEBUG, TAG, "Initialization [3.9.5] complete with id: $appId " +
                    "for enabled placements: ${enabledTypes.toString(2)} in ${settings.country}")
        }

        val settings = settings
        settings.isApplied = true
        val bannerCpm = settings.bannerCpm
        val interstitialCpm = settings.interstitialCpm
        val rewardedCpm = settings.rewardedCpm

        val adapterRegistry = ServiceRegistry.adapters
        // CPM lists are matched to networks by index. Example: at index 1, interstitialCpm [0.5,
        // 2.0] and a current interstitial eCPM of 1.5 keep 2.0; a list shorter than the index is
        // skipped.
        settings.networks.forEachIndexed { index, info ->
            val adapter = adapterRegistry.createAdapter(info.network)

            // For each adapter keep the maximum CPM per ad type
            if (adapter != null) {
                (0..2).forEach { type ->
                    val list = when (type) {
                        0 -> bannerCpm
                        1 -> interstitialCpm
                        2 -> rewardedCpm
                        else -> null
                    }
                    if (list != null && index < list.size) {
                        adapter.adTypeECPM[type] = max(list[index], adapter.adTypeECPM[type])
                    }
                }

                AdapterRegistry.prepareAdapterSettings(info, settings, adapter)
            }
        }

        // Only adapters marked isEarlyInit are initialized here.
        for (entry in (adapterRegistry.value as HashMap<*, *>).entries) {
            val adapter = entry.value as AdNetworkAdapter?
            if (adapter != null && adapter.isEarlyInit) adapter.initialize()
        }

        // The flag is set before the placements and units receive their new floors.
        initialized = true

        val newMap = HashMap<AdSize, Placement>(placements.size)
        var usingSizes = 0
        // Each size is reduced to its base size and ORed into a mask: banner 1, leaderboard 2,
        // medium rectangle 4.
        placements.forEach {
            when (it.key.toBaseSize()) {
                AdSize.BANNER -> usingSizes = usingSizes or 0b01
                AdSize.LEADERBOARD -> usingSizes = usingSizes or 0b10
                AdSize.MEDIUM_RECTANGLE -> usingSizes = usingSizes or 0b100
            }
            newMap[it.key] = it.value.update(settings, settings.bannerCpm)
        }
        placements = newMap

        // Save used banner sizes for networks not initialized yet.
        if (usingSizes != 0) {
            val prefs = Prefs.getSdkPreferences(ServiceRegistry.contextService.requireContext())
            try {
                val savedSizes = prefs.getInt(PREF_USING_BANNER, 0)
                // Saved bits are only ever added to, and the preference is written only when new
                // bits appear. Example: saved 0b001 plus used 0b100 stores 0b101.
                val sizes = usingSizes or savedSizes
                if (savedSizes != sizes) {
                    prefs.edit().putInt(PREF_USING_BANNER, sizes).apply()
                }
            } catch (e: Throwable) {
                SdkUtils.logError(e, "Save banner size: ", e)
            }
        }

        // Both units are replaced by copies that carry floors from the new CPM lists.
        interstitialUnit = interstitialUnit.copyWithFloors(settings, settings.interstitialCpm)
        rewardedUnit = rewardedUnit.copyWithFloors(settings, settings.rewardedCpm)
        // Setup data of the networks is only needed during initialization
        settings.networks.forEach {
            it.setupData = null
        }

        if (isInitCompleted) {
            SdkExecutor.runDelayed(0L, InitTask(this, 15.toByte(), null, 6))
        }
    }

    fun createInitialConfiguration(): InitialConfiguration {
        val privacy = ServiceRegistry.privacy
        // Collection needs all three conditions: childDirected is not 1, consent status is 3, and
        // the policy is "ccpa" or privacy is regulated.
        val canCollect = privacy.childDirected != 1
                && ServiceRegistry.consent.status == 3
                && (privacy.policy == "ccpa" || privacy.isRegulated())
        return InitialConfiguration(configHash, this, settings.country, canCollect)
    }

    override fun getManagerId(): String {
        return appId
    }
}
