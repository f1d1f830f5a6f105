// Stand-in for Mintegral's banner view: loads a blank banner from a bid token (no fill for an empty or "nofill" token) and reports to its listener.
package com.mbridge.msdk.out

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import adnetworks.Placeholder

class MBBannerView(context: Context) : FrameLayout(context) {
    private var ids: MBridgeIds? = null
    private var listener: BannerAdListener? = null
    @JvmField var size: BannerSize? = null
    @JvmField var refreshTime = -1
    @JvmField var allowShowCloseBtn = true
    var creativeIdWithUnitId: String? = null
        private set

    init {
        setOnClickListener { ids?.let { listener?.onClick(it) } }
    }

    fun init(size: BannerSize, placementId: String?, unitId: String) {
        this.size = size
        ids = MBridgeIds(placementId, unitId, null)
    }

    fun setRefreshTime(seconds: Int) { refreshTime = seconds }
    fun setAllowShowCloseBtn(allow: Boolean) { allowShowCloseBtn = allow }
    fun setBannerAdListener(listener: BannerAdListener?) { this.listener = listener }

    /**
     * No request is made here: the token alone decides the result, and each success reports an
     * impression at once, unlike Mintegral, which loads the banner over the network.
     */
    fun loadFromBid(token: String?) {
        val ids = MBridgeIds(ids?.placementId, ids?.unitId ?: "", token)
        Handler(Looper.getMainLooper()).post {
            val listener = listener ?: return@post
            if (token.isNullOrEmpty() || Placeholder.noFill(token)) return@post listener.onLoadFailed(ids, "No fill: EXCEPTION_RETURN_EMPTY")
            creativeIdWithUnitId = "${ids.unitId}-$token"
            listener.onLoadSuccessed(ids)
            listener.onLogImpression(ids)
        }
    }

    fun release() {
        listener = null
        removeAllViews()
    }
}

class BannerSize(@JvmField val type: Int, @JvmField val width: Int, @JvmField val height: Int)

class MBridgeIds(@JvmField val placementId: String?, @JvmField val unitId: String, @JvmField val bidToken: String?)

interface BannerAdListener {
    fun onLoadFailed(ids: MBridgeIds, error: String)
    fun onLoadSuccessed(ids: MBridgeIds)
    fun onLogImpression(ids: MBridgeIds)
    fun onClick(ids: MBridgeIds)
    fun onLeaveApp(ids: MBridgeIds?)
    fun showFullScreen(ids: MBridgeIds)
    fun closeFullScreen(ids: MBridgeIds)
    fun onCloseBanner(ids: MBridgeIds?)
}
