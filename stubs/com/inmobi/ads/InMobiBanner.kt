// Stand-in for InMobi's banner view: loads a blank test banner (no fill for a placement id <= 0; its bid worked out from the placement id, see AdMetaInfo.of), fetch then load through the preload manager; runAction(banner, action) runs an action for the banner.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.inmobi.ads.listeners.BannerAdEventListener

open class InMobiBanner(context: Context, @JvmField val placementId: Long) : FrameLayout(context) {
    enum class AnimationType { ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA }

    @JvmField var extras: Map<String, String>? = null
    @JvmField var autoRefresh = true
    @JvmField var animationType = AnimationType.ROTATE_HORIZONTAL_AXIS
    @JvmField var listener: BannerAdEventListener? = null
    @JvmField val preloadManager = PreloadManager(this)

    init {
        setOnClickListener { listener?.onAdClicked(this, HashMap()) }
    }

    fun setExtras(extras: Map<String, String>?) { this.extras = extras }
    /**
     * The stub only stores this flag and never refreshes, while InMobi's banner reloads itself
     * when auto-refresh is on.
     */
    fun setEnableAutoRefresh(enabled: Boolean) { autoRefresh = enabled }
    fun setAnimationType(type: AnimationType) { animationType = type }
    fun setListener(listener: BannerAdEventListener) { this.listener = listener }

    fun load() = post(false)

    fun destroy() {
        listener = null
        removeAllViews()
    }

    internal fun post(fetchOnly: Boolean) {
        Handler(Looper.getMainLooper()).post {
            val listener = listener ?: return@post
            val info = AdMetaInfo.of(placementId)
            if (placementId <= 0) {
                val status = InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL)
                if (fetchOnly) listener.onAdFetchFailed(this, status) else listener.onAdLoadFailed(this, status)
            } else if (fetchOnly) {
                listener.onAdFetchSuccessful(this, info)
            } else {
                listener.onAdLoadSucceeded(this, info)
            }
        }
    }

    /** Bidding: preload fetches the ad, load then shows what was fetched. */
    class PreloadManager(private val ad: Any) {
        fun preload() = if (ad is InMobiBanner) ad.post(true) else (ad as InMobiInterstitial).post(true)
        fun load() = if (ad is InMobiBanner) ad.post(false) else (ad as InMobiInterstitial).post(false)
    }

    companion object {
        @JvmStatic
        fun runAction(banner: InMobiBanner, action: () -> Unit) {
            action()
        }
    }
}
