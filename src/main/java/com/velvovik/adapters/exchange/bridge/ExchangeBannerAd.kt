/*
 * Bridges a mediation banner slot to one of two banner sources, chosen by which constructor built
 * the object. Mode 0 renders an exchange bid response in a BannerView, and mode 1 loads an MBridge
 * banner from a bid token. The mediation base drives the flow: requestAd moves to the main thread,
 * onRequestMainThread builds and sizes the view, and the MBridge listener callbacks report load,
 * failure, impression and click back through the agent. disposeAd and onDestroyMainThread tear
 * down whatever adView holds, and the later casts depend on mode staying fixed for the object's
 * life.
 */
package com.velvovik.adapters.exchange.bridge

import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.api.rendering.BannerView
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.mediation.MediationBannerAgent
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import ui.ScreenUtils
import util.NetworkErrorParser

class ExchangeBannerAd : MediationBannerAgent, BannerAdListener {

    /**
     * Typed Any: holds a BidResponse in mode 0 or MBridgeIds in mode 1, and adSize holds the
     * matching AdUnitConfiguration or BannerSize, so each cast must match mode.
     */
    val requestSource: Any
    val mode: Int
    val adSize: Any
    var adView: ViewGroup? = null

    constructor(
        id: String,
        bidData: BidResponse,
        adConfig: AdUnitConfiguration
    ) : super(id) {
        mode = 0
        requestSource = bidData
        adSize = adConfig
    }

    constructor(ids: MBridgeIds, size: BannerSize) : super(ids.unitId) {
        mode = 1
        requestSource = ids
        adSize = size
        // Only the MBridge path calls setWaitForPayments(true); the bid-response path leaves the
        // base default untouched.
        setWaitForPayments(true)
    }

    override fun disposeAd() {
        when (mode) {
            0 -> {
                super.disposeAd()
                // In mode 0 the BannerView only has its listener and bid response cleared; it is
                // not passed to destroyMainThread.
                val view = adView as BannerView?
                if (view != null) {
                    view.listener = null
                    view.bidResponse = null
                }
                adView = null
            }
            else -> {
                super.disposeAd()
                // The view goes to destroyMainThread for teardown; the mode-1 branch of
                // onDestroyMainThread below releases it when it is an MBBannerView.
                destroyMainThread(adView)
                adView = null
            }
        }
    }

    override val view: View? get() = adView

    override fun onDestroyMainThread(target: Any) {
        when (mode) {
            1 -> {
                super.onDestroyMainThread(target)
                (target as? MBBannerView)?.release()
            }
            else -> {
                super.onDestroyMainThread(target)
            }
        }
    }

    // Mediation Implementation Calls
    override fun requestAd() {
        when (mode) {
            0 -> requestMainThread()
            else -> requestMainThread()
        }
    }

    override fun onRequestMainThread() {
        when (mode) {
            0 -> {
                val context = context
                val bidData = requestSource as BidResponse
                adView = BannerView(
                    context,
                    this,
                    adSize as AdUnitConfiguration,
                    bidData
                )
                val request = bidData.getWinningBid()
                // For example, a winning bid of 320 by 50 gives layout params of dpToPx(320) by
                // dpToPx(50). With no winning bid, or a zero width or height, createLayoutParams
                // is used instead.
                if (request != null && request.width > 0 && request.height > 0) {
                    adView?.layoutParams = ViewGroup.LayoutParams(
                        ScreenUtils.dpToPx(context, request.width),
                        ScreenUtils.dpToPx(context, request.height)
                    )
                } else
                    adView?.layoutParams = createLayoutParams()
            }
            else -> {
                val context = context
                val adView = MBBannerView(context)
                // The view starts hidden, and nothing in this class changes its visibility.
                adView.visibility = View.GONE
                val size = adSize as BannerSize
                val ids = requestSource as MBridgeIds
                adView.init(size, ids.placementId, ids.unitId)
                adView.setRefreshTime(0)
                adView.setAllowShowCloseBtn(false)
                adView.setBannerAdListener(this)

                // Example: a 320x50 BannerSize at density 2.0 gives 640x100 pixels. toInt
                // truncates any fraction.
                val dm = context.resources.displayMetrics
                adView.layoutParams = ViewGroup.LayoutParams(
                    (size.width * dm.density).toInt(),
                    (size.height * dm.density).toInt()
                )
                // The field is set before loadFromBid, so onLoadSuccessed can read the creative id
                // from it.
                this.adView = adView
                adView.loadFromBid(ids.bidToken)
            }
        }
    }

    override fun onLoadSuccessed(ids: MBridgeIds) {
        // A null adView yields a null creative identifier. Only mode 1 registers this listener.
        setCreativeIdentifier((adView as MBBannerView?)?.creativeIdWithUnitId)
        onAdLoaded()
    }

    override fun onLoadFailed(ids: MBridgeIds, error: String) {
        // The raw MBridge error string is parsed before being forwarded as the load failure.
        val data = NetworkErrorParser.parseError(error)
        // The parsed error supplies the message and the numeric code. Either cast throws
        // if the field has another type.
        onAdFailedToLoad(data.message as String, (data.code as Number).toInt())
    }

    override fun onLogImpression(ids: MBridgeIds) {
        onAdRevenuePaid()
    }

    override fun onClick(ids: MBridgeIds) {
        onAdClicked()
    }

    override fun showFullScreen(ids: MBridgeIds) {
        // The refresh timer pauses while the banner's full-screen content is open and resumes in
        // closeFullScreen.
        setRefreshTimerPause(true)
    }

    override fun closeFullScreen(ids: MBridgeIds) {
        setRefreshTimerPause(false)
    }

    /**
     * Leave-app and close-banner events are deliberately ignored.
     */
    override fun onLeaveApp(ids: MBridgeIds?) {

    }

    override fun onCloseBanner(ids: MBridgeIds?) {}

}
