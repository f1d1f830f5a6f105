/*
 * Builds and drives one ad request for a single format. The constructor splits the remote
 * placements into bidding units and a waterfall ordered by floor price, and links each unit to a
 * BiddingManager or WaterfallManager that points back to this request. requestAd starts or reuses
 * a bidding session and schedules the waterfall. processResponses waits until both sides have
 * settled, then lets the best cached bid or the first cached waterfall unit win, or reports a
 * failure status and schedules a retry. retryTimer is shared by retries, request delays and
 * delayed loaded callbacks, so each path cancels it before replacing it, and manager must be set
 * before requestAd does any work.
 */
package com.velvovik.internal.mediation

import adtype.AdSubType
import ads.AdFormat
import android.content.Context
import android.util.Log
import com.velvovik.adapters.exchange.rendering.interstitial.ReferenceHolder
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.internal.RemoteSettings
import com.velvovik.internal.RequestBase
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.bidding.BiddingResolver
import com.velvovik.internal.bidding.BiddingSession
import com.velvovik.internal.bidding.CrossMediationBid
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.impl.AdsInitializer
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdUnit
import com.velvovik.mediation.MediationUnit
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.ScheduledTask
import com.velvovik.sdk.base.SdkExecutor
import comparators.PriceComparator
import adsdk.AdsSdk
import helpers.AdHelper
import adcallbacks.AdEventListener
import logging.Logger
import java.lang.ref.WeakReference

open class MediationRequest(
    val type: AdFormat,
    remoteData: RemoteSettings,
    floors: FloatArray,
    val subType: AdSubType?
) : RequestBase {
    override val typeName: String
        get() = type.name

    var manager: AdsInitializer? = null
    var requestFloor = 0.0
    /**
     * Starts at 3 when loadingMode is 5, with a negative loadingMode read as 2, and at 0
     * otherwise; notifyAdsStatus ignores every call while status is 3.
     */
    var status = if (AdsSdk.settings.loadingMode.let { if (it < 0) 2 else it } != 5) 0 else 3
    var retryTimer: ScheduledTask? = null
    var retryCount = 0
    /**
     * The ref is read as an optional WeakReference, and its live target is used as the Context of
     * a new bidding session, ahead of the registry's context.
     */
    val contextRef = ReferenceHolder(null, 7)

    val waterfallManager: WaterfallManager
    val biddingManager: BiddingManager
    val unitRef = ReferenceHolder(null, 7)

    init {
        val logName = if (subType == null) type.name else type.name + subType
        // Floors pair with placements by index, and only when useFloors is set. A floor of -0.1 or
        // lower drops the placement. For example, floors [1.5, -1, 0.2] keep the first and third
        // placements, and floors [1.5] keep only the first.
        val list = ArrayList<Pair<PlacementSettings, Float>>()
        if (remoteData.useFloors) {
            for ((index, settings) in remoteData.placements.withIndex()) {
                if (index < floors.size) {
                    val floorValue = floors[index]
                    if (floorValue > -0.1F) {
                        list.add(settings to floorValue)
                    }
                }
            }
            // Highest floor first, which is also the order the waterfall loop below adds units, so
            // waterfall units end up sorted by descending floor.
            if (list.size > 1)
                list.sortWith(PriceComparator(PriceOrder.DESC, 1))
        }

        val biddingArray = ArrayList<BiddingUnit>()
        val typeFlag = type.flag()
        val markRequestFlag = typeFlag or 8
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            val settings = pair.first
            // Placements whose adapter cannot be created, is in state 52 or reports supportBidding
            // 0 stay in the list as plain waterfall candidates.
            val adapterCore = ServiceRegistry.adapters.createAdapter(settings.network) ?: continue
            if (adapterCore.state == 52
                || adapterCore.supportBidding() == 0
            ) {
                continue
            }
            try {
                var bidder: BiddingUnit? = null
                val mediation = settings.json()
                    .optString("mediation")
                // A non-empty "mediation" value other than "cas", compared in lower case, turns
                // the placement into a cross-mediation bid. If its target network is the
                // placement's own network, the bidder is reset to null and the normal bidding path
                // below runs instead.
                if (mediation.isNotEmpty()) {
                    val mediationLowerCase = mediation.lowercase()
                    if (mediationLowerCase != "cas") {
                        val crossBid = CrossMediationBid(typeFlag, settings, mediationLowerCase)
                        bidder = crossBid
                        val targetNetwork = crossBid.targetNetwork
                        if (targetNetwork != settings.network) {
                            try {
                                adapterCore.log(
                                    "Migrate to '${
                                        crossBid.targetName().uppercase()
                                    }' mediation"
                                )
                                adapterCore.migrateToMediation(
                                    targetNetwork,
                                    typeFlag,
                                    settings
                                )
                            } catch (e: Throwable) {
                                // Migration and connection failures are only logged as warnings,
                                // so the cross-mediation bidder is still added.
                                adapterCore.warning("Migrate to mediation: $e")
                            }
                            try {
                                ServiceRegistry.adapters.createAdapter(targetNetwork)
                                    ?.connectToOwnMediation(crossBid)
                            } catch (e: Throwable) {
                                adapterCore.warning("Connect to mediation: $e")
                            }
                        } else {
                            bidder = null
                        }
                    }
                }

                // For typeFlag 1 a second bidder is requested with flag 1 or 8 = 9 and no subtype.
                // It replaces a null first bidder; otherwise both are added.
                if (bidder == null) {
                    AdapterRegistry.applyDefaultSettings(settings)

                    bidder = adapterCore.initBidding(typeFlag, settings, subType)
                    if (typeFlag == 1) {
                        val bidder2 = adapterCore.initBidding(markRequestFlag, settings, null)
                        if (bidder == null) {
                            bidder = bidder2
                        } else {
                            bidder2?.let { biddingArray.add(it) }
                        }
                    }
                }

                if (bidder != null) {
                    biddingArray.add(bidder)
                    // Setting the floor to -1 marks the placement as taken by bidding, so the
                    // waterfall loop skips it. A throw before this point leaves the placement as a
                    // waterfall candidate.
                    iterator.set(Pair(settings, -1F))
                }
            } catch (e: Throwable) {
                Log.println(Log.ERROR, "CAS.AI", "$logName [${settings.network}] $e")
            }
        }

        val waterfallUnits = ArrayList<AdUnit>()
        var activateEndless = false
        var waterfallLastPriority = 0
        for ((settings, impressionLevel) in list) {
            if (impressionLevel < 0F) continue

            val adapter = ServiceRegistry.adapters.createAdapter(settings.network)
            if (adapter == null || adapter.state == 52)
                continue

            // Adapters that disallow a waterfall alongside bidding are dropped when any bidder,
            // cross-mediation ones included, shares their network.
            if (!adapter.isWaterfallAllowedWithBidding()) {
                var biddingBlocked = false
                for (bidding in biddingArray) {
                    if (bidding.network == settings.network) {
                        biddingBlocked = true
                        break
                    }
                }
                if (biddingBlocked)
                    continue
            }

            // Keeps the highest priority among accepted waterfall units.
            if (settings.priority > waterfallLastPriority)
                waterfallLastPriority = settings.priority
            if (!activateEndless
                && settings.network == "PSVTarget"
            )
                activateEndless = true
            waterfallUnits.add(WaterfallUnit(settings, impressionLevel.toDouble()))
        }

        // The extra unit at floor 0.0 is appended last, only when a placement with that special
        // network was accepted and endlessMode is non-zero.
        if (activateEndless && remoteData.endlessMode != 0)
            waterfallUnits.add(WaterfallUnit(PlacementSettings("PSVTarget", "Endless", 12), 0.0))
        // Rewarded ads and waterfalls under six units pass priority 0. For example, five units
        // with priorities up to 3 still pass 0.
        if (type == AdFormat.Rewarded || waterfallUnits.size < 6)
            waterfallLastPriority = 0
        // Cross-mediation bids never reach BiddingManager, yet they still blocked matching
        // waterfall units above.
        val biddingUnits = biddingArray.filter { it !is CrossMediationBid }
        biddingManager = BiddingManager(
            type,
            biddingUnits.toTypedArray(),
            this
        )
        waterfallManager = WaterfallManager(
            type,
            waterfallUnits.toTypedArray(),
            waterfallLastPriority,
            this
        )
        // Each unit gets a back-link to its manager only after both managers exist.
        for (bidder in biddingManager.bidders)
            bidder.manager = biddingManager
        for (unit in waterfallManager.units)
            unit.manager = waterfallManager
        if ((biddingUnits.isNotEmpty() || waterfallUnits.isNotEmpty())
            && ServiceRegistry.isDebugMode
        ) Logger.log(Log.DEBUG, logName, "Init Bidding[${biddingUnits.size}]"
                + " and Waterfall[${waterfallUnits.size}]"
                + " networks")
    }

    /**
     * Builds a fresh request with the same type and subtype and hands it the manager. It starts
     * the new request if this one was parked waiting for initialization (status 4) or loadingMode
     * is not 5. Release runs last, so the manager is copied before release clears it here.
     */
    open fun copyWithFloors(
        remoteData: RemoteSettings,
        floors: FloatArray
    ): MediationRequest {
        val newRequest = MediationRequest(
            type,
            remoteData,
            floors,
            subType
        )
        newRequest.manager = manager
        if (status == 4 || AdsSdk.settings.loadingMode.let { if (it < 0) 2 else it } != 5)
            newRequest.requestAd()
        release()
        return newRequest
    }

    /**
     * The floor only rises between resets; requestAd and processResponses set it back to 0.0.
     */
    fun applyRequestFloor(value: Double) {
        if (requestFloor < value) {
            requestFloor = value
            if (ServiceRegistry.isDebugMode)
                Logger.log(Log.DEBUG, typeName, "Apply request floor ${ServiceRegistry.priceFormat.format(value)}")
        }
    }

    /**
     * Any pending retry or delayed callback is dropped first, so a manual request replaces a
     * scheduled one. Without a manager nothing happens.
     */
    open fun requestAd() {
        retryTimer?.cancel()
        retryTimer = null
        val manager = manager ?: return

        // Status 4 records that the request is waiting for initialization; copyWithFloors later
        // restarts such a request.
        if (!manager.initialized) {
            status = 4
            return
        }
        val typeFlag = type.flag()
        // Every bit of the format's flag must be enabled in the manager's mask, otherwise status
        // 1002 is reported.
        if ((manager.enabledTypes and typeFlag) != typeFlag) {
            Logger.logRaw(Log.WARN, typeName, ": Request was rejected due to a disabled manager")
            notifyAdsStatus(1002)
            return
        }

        // Banners need at least 60,000 ms of delay before the check postpones them, and
        // interstitials 180,000 ms; see checkRequestDelay.
        if (type == AdFormat.Banner
            && checkRequestDelay(ServiceRegistry.requestDelay(), 60_000)
        ) return

        if (type == AdFormat.Interstitial) {
            AdRequest.Companion
            if (checkRequestDelay(Logger.interstitialDelay(), 180_000)) return
        }

        requestFloor = 0.0
        val biddingManager = biddingManager

        // While a session runs or the bidding timer is active, no new session starts. The floor is
        // raised to the highest cached bid; on equal CPM the later bidder wins because the test is
        // not greater-than.
        if (biddingManager.session != null || biddingManager.timer.isActive) {
            var loadedBid: BiddingUnit? = null
            for (bid in biddingManager.bidders) {
                if (bid.isAdCached) {
                    if (loadedBid == null || !(loadedBid.cpm > bid.cpm)) loadedBid = bid
                }
            }
            if (loadedBid != null) applyRequestFloor(loadedBid.cpm)
        } else if (biddingManager.bidders.isEmpty()) {
            if (ServiceRegistry.isDebugMode)
                Logger.logRaw(Log.VERBOSE, biddingManager.logName(), ": Skip empty request")
            waterfallManager.scheduleRequest(this)
            return
        } else {
            if (ServiceRegistry.isDebugMode)
                Logger.logRaw(Log.VERBOSE, biddingManager.logName(), ": Begin request")
            biddingManager.session = BiddingSession(
                biddingManager,
                (contextRef.ref as WeakReference<*>?)?.get() as Context?
                    ?: ServiceRegistry.contextService.context()
            )
        }
        // Hands the current session, new or still running, to SdkExecutor before the waterfall is
        // scheduled.
        biddingManager.session?.let(SdkExecutor::execute)
        waterfallManager.scheduleRequest(this)
    }

    /**
     * Returns false when the wait is below the minimum, so the caller goes on. Otherwise it
     * schedules a request after the excess, or with loadingMode 5 reports status 2001. For
     * example, a 90,000 ms wait against 60,000 schedules after 30,000 ms, and the debug text shows
     * 0 minutes because of integer division.
     */
    fun checkRequestDelay(waitMillSeconds: Int, minimalDelayMillSeconds: Int): Boolean {
        if (waitMillSeconds < minimalDelayMillSeconds) {
            return false
        }
        if (AdsSdk.settings.loadingMode.let { if (it < 0) 2 else it } != 5) {
            scheduleRequest(waitMillSeconds - minimalDelayMillSeconds)
        } else {
            if (ServiceRegistry.isDebugMode)
                Logger.log(Log.DEBUG, typeName, "Request will be available in "
                        + (waitMillSeconds - minimalDelayMillSeconds) / 60_000
                        + " minutes")
            notifyAdsStatus(2001)
        }
        return true
    }

    /**
     * With loadingMode 5 automatic requests are skipped entirely.
     */
    open fun autoRequest() {
        if (AdsSdk.settings.loadingMode.let { if (it < 0) 2 else it } != 5)
            requestAd()
    }

    fun scheduleRequest(waitMillSeconds: Int) {
        if (ServiceRegistry.isDebugMode)
            Logger.log(Log.DEBUG, typeName, "Wait of automatic request after $waitMillSeconds ms")
        retryTimer?.cancel()
        // The task holds only a weak reference, so a pending timer does not keep a released
        // request alive.
        retryTimer = SdkExecutor.schedule(waitMillSeconds, WeakTask(0, WeakReference(this)))
    }

    /**
     * Resets the retry counter and any pending timer. Delivery is skipped while status is 3 under
     * loadingMode 5.
     */
    fun scheduleLoadedCallback() {
        retryCount = 0
        retryTimer?.cancel()
        retryTimer = null

        if (status == 3 && AdsSdk.settings.loadingMode.let { if (it < 0) 2 else it } == 5)
            return
        if (ServiceRegistry.isDebugMode)
            Logger.logRaw(Log.DEBUG, typeName, ": Ads status: Loaded")

        val loadedDelay = when (type) {
            AdFormat.Banner -> ServiceRegistry.requestDelay()
            AdFormat.Interstitial -> {
                AdRequest.Companion
                Logger.interstitialDelay()
            }
            else -> 0
        }

        // Delays under 100 ms, and every format other than banner and interstitial, deliver
        // notifyLoaded at once; longer delays go through a weak task with code 1.
        if (loadedDelay < 100) {
            notifyLoaded()
            return
        }
        if (ServiceRegistry.isDebugMode)
            Logger.log(Log.DEBUG, typeName, "Wait of loaded callback after $loadedDelay ms")
        retryTimer = SdkExecutor.schedule(loadedDelay, WeakTask(1, WeakReference(this)))
    }

    /**
     * Runs only after bidding has fully settled and the waterfall index has passed its last unit;
     * earlier calls just return.
     */
    fun processResponses() {
        val biddingManager = biddingManager
        if (biddingManager.session != null || biddingManager.timer.isActive) {
            if (ServiceRegistry.isDebugMode)
                Logger.logRaw(Log.DEBUG, typeName, ": Wait of Bidding response")
            return
        }

        val waterfallManager = waterfallManager
        if (waterfallManager.index < waterfallManager.units.size) {
            if (ServiceRegistry.isDebugMode)
                Logger.logRaw(Log.DEBUG, typeName, ": Wait of Waterfall response")
            return
        }

        requestFloor = 0.0
        val biddings = biddingManager.bidders
        var loadedBid: BiddingUnit? = null
        for (bid in biddings) {
            if (bid.isAdCached) {
                if (loadedBid == null || !(loadedBid.cpm > bid.cpm)) loadedBid = bid
            }
        }
        // The first cached waterfall unit is also the highest-floor cached one, because units keep
        // the descending sort from construction.
        var bestFlrBid: MediationUnit? = null
        val waterfallUnits = waterfallManager.units
        for (unit in waterfallUnits) {
            if (unit is MediationUnit && unit.isAdCached) {
                bestFlrBid = unit
                break
            }
        }

        // A bid must beat the waterfall strictly, so on equal CPM the waterfall unit wins.
        if (loadedBid != null && (bestFlrBid == null || bestFlrBid.cpm < loadedBid.cpm)) {
            if (bestFlrBid != null) {
                if (ServiceRegistry.isDebugMode)
                    Log.println(Log.DEBUG, "CAS.AI", "${waterfallManager.logName()} [${
                        bestFlrBid.networkInfo.network
                    }] Loss with ${
                        ServiceRegistry.priceFormat.format(bestFlrBid.cpm)
                    }")
            }
            val bestPrice = loadedBid.cpm

            if (ServiceRegistry.isDebugMode)
                Log.println(Log.DEBUG, "CAS.AI", "${biddingManager.logName()} [${
                    loadedBid.networkInfo.network
                }] Won with ${
                    ServiceRegistry.priceFormat.format(bestPrice)
                }")
            // A null timer means this bid has not won before, so it gets a 30-minute expiry, a
            // weak expiry task with code 2 and a win notice. A repeat win only calls notifyWon.
            if (loadedBid.timer == null) {
                // Won bid expires after 30 minutes
                loadedBid.expiresAt = System.currentTimeMillis() + 1800000
                loadedBid.timer = SdkExecutor.schedule(1800000, WeakTask(2, WeakReference(loadedBid)))

                // The clearing price starts at the waterfall winner's CPM plus 10% of the gap. It
                // is then raised to the highest other bid below the winning price. For example, a
                // 2.0 bid over a 1.0 waterfall unit gives 1.1, and another bid at 1.5 raises it to
                // 1.5.
                var clearingPrice = 0.0
                var clearingNetwork = ""
                bestFlrBid?.let {
                    clearingPrice = it.cpm
                    clearingNetwork = it.network
                    clearingPrice += (bestPrice - clearingPrice) * 0.1
                }
                for (info in biddings) {
                    if (info != loadedBid
                        && clearingPrice < info.cpm
                        && info.cpm < bestPrice
                    ) {
                        clearingPrice = info.cpm
                        clearingNetwork = info.network
                    }
                }
                // With no competitor the price is 80% of the winning bid, so 2.0 clears at 1.6.
                if (clearingPrice < 0.0001) clearingPrice = bestPrice * 0.8

                if (ServiceRegistry.isDebugMode) {
                    Log.println(Log.VERBOSE, "CAS.AI", "${biddingManager.logName()} [${
                        loadedBid.networkInfo.network
                    }] Send Win notice, clearing price: ${
                        ServiceRegistry.priceFormat.format(clearingPrice)
                    }")
                }
                BiddingResolver(
                    biddingManager, loadedBid,
                    0, clearingPrice,
                    clearingNetwork
                ).deliver(loadedBid)
            } else {
                biddingManager.notifyWon(loadedBid)
            }
            return
        }
        if (bestFlrBid != null) {
            if (loadedBid != null && ServiceRegistry.isDebugMode)
                Log.println(Log.DEBUG, "CAS.AI", "${biddingManager.logName()} [${
                    loadedBid.networkInfo.network
                }] Loss with ${
                    ServiceRegistry.priceFormat.format(loadedBid.cpm)
                }")

            // When the waterfall wins, all bids are resolved against its price and network with
            // code 103, and then the waterfall owner's loaded callback is scheduled.
            BiddingResolver(
                biddingManager, null,
                103,
                bestFlrBid.cpm, bestFlrBid.network
            ).resolve(biddings)

            if (ServiceRegistry.isDebugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "${waterfallManager.logName()} [${
                    bestFlrBid.networkInfo.network
                }] Won with ${
                    ServiceRegistry.priceFormat.format(bestFlrBid.cpm)
                }")
            }
            waterfallManager.owner.scheduleLoadedCallback()
            return
        }

        // Picks the highest status code strictly between 30 and 40 across all units, starting at
        // 30. For example, codes 33, 35 and 42 give 35.
        var lastError = 30
        for (unit in waterfallUnits) {
            if (lastError < unit.statusCode && unit.statusCode < 40)
                lastError = unit.statusCode
        }
        for (info in biddings) {
            if (lastError < info.statusCode && info.statusCode < 40)
                lastError = info.statusCode
        }
        val statusCode = AdHelper.statusFromCode(lastError)
        val adsManager = manager
        if (adsManager != null) {
            // With a callback set, the failure still goes through scheduleLoadedCallback. That
            // call resets retryCount, so the saved count is restored afterwards to keep the
            // back-off growing.
            if (adsManager.callback != null) {
                val retryCount = retryCount // Cached
                scheduleLoadedCallback() // Resets retryCount
                this.retryCount = retryCount
            } else if (status == 0) {
                notifyAdsStatus(statusCode)
            }
            val config = AdsSdk.settings
            if (config.loadingMode.let { if (it < 0) 2 else it } != 5
                && (waterfallUnits.isNotEmpty() || biddings.isNotEmpty())
            ) {
                // The retry delay grows linearly and the counter wraps after 200. For example, a
                // retryBase of 10,000 waits 2,000, 4,000 and then 6,000 ms.
                if (retryCount > 200) retryCount = 0
                retryCount++
                scheduleRequest(AdHelper.retryBase(config) / 5 * retryCount)
            }
        }
    }

    /**
     * Logs the failure; for the LastPage provider it also clears the manager's callback.
     */
    fun handleAdFailure(unit: AdUnit, e: Throwable) {
        val provider = unit.networkInfo.network

        Log.e(
            "CAS.AI", "$typeName The Ad from $provider was failed with" + ": ${e.javaClass.name}", e
        )
        if (provider == "LastPage") {
            manager?.callback = null
            return
        }

        if (e.message == null) e.toString()
    }

    /**
     * Ignored while status is 3, and repeated failures are not re-sent while status is 2. Banners
     * only record the status.
     */
    open fun notifyAdsStatus(code: Int) {
        if (status == 3)
            return
        if (ServiceRegistry.isDebugMode)
            Logger.log(Log.DEBUG, typeName, "Ads status: " + AdHelper.statusName(code))
        if (status == 2) return

        status = 2
        if (type == AdFormat.Banner) return
        // Walk the registered event listeners
        val eventListeners = manager?.eventSource
        if (eventListeners != null) {
            var node = eventListeners.data as AdapterRegistry?
            while (node != null) {
                val next = node.extra as AdapterRegistry?
                try {
                    (node.value as AdEventListener).javaClass
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    /**
     * A repeated call while status is already 1 does nothing, and banners only record the status.
     */
    open fun notifyLoaded() {
        if (status == 1) return

        status = 1
        if (type == AdFormat.Banner) return
        // Walk the registered event listeners
        val eventListeners = manager?.eventSource
        if (eventListeners != null) {
            var node = eventListeners.data as AdapterRegistry?
            while (node != null) {
                val next = node.extra as AdapterRegistry?
                try {
                    (node.value as AdEventListener).javaClass
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    fun notifyUnitReady(unit: AdUnit) {
        val reference = unitRef.ref as WeakReference<*>?
        android.support.v4.media.d_2.markUsed(reference?.get())
    }

    /**
     * Detaches this request completely: the timer, the manager and the session listener are
     * cleared, bidders are disposed and mediation units destroyed. The index is set to the unit
     * count, so processResponses treats the waterfall as finished.
     */
    fun release() {
        retryTimer?.cancel()
        retryTimer = null
        manager = null

        // Dispose Bidding
        val biddingManager = biddingManager
        biddingManager.timer.cancel()
        val session = biddingManager.session
        if (session != null) {
            session.listenerRef.ref = null
            biddingManager.session = null
        }
        for (bidder in biddingManager.bidders)
            bidder.disposeAd()

        // Destroy owning Waterfall
        val waterfallManager = waterfallManager
        waterfallManager.timer.cancel()
        val units = waterfallManager.units
        for (unit in units) {
            if (unit is MediationUnit) {
                unit.manager = null
                AdHelper.destroy(unit)
            }
        }
        waterfallManager.index = units.size
    }

}
