/*
 * Adapts an InMobi banner to the mediation banner agent. One InMobiBanner at a time is created
 * lazily and wrapped in a FrameLayout container, which is exposed as the agent's view and dropped
 * on dispose. The InMobiBannerListener built here receives the SDK callbacks. When that listener
 * holds a bidding agent, loading goes through the banner's preload manager; otherwise it uses a
 * plain load. preload and onRequestMainThread both reuse the current banner if one exists.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.MediationBannerAgent
import com.inmobi.ads.InMobiBanner

class InMobiBannerAgent(placementId: Long, bidding: InMobiBiddingAgent?) :
    MediationBannerAgent(placementId.toString()), PreloadableAgent {

    val listener = InMobiBannerListener(this, bidding)
    var banner: InMobiBanner? = null

    var container: FrameLayout? = null

    override fun preload(context: Context, listener: InMobiBiddingAgent) {
        val instance = banner ?: createBanner(context.applicationContext)
        instance.preloadManager.preload()
    }

    /**
     * The banner is destroyed; with both references cleared, the next request builds a fresh banner.
     */
    override fun disposeAd() {
        super.disposeAd()
        container = null
        banner?.destroy()
        banner = null
    }

    override val view: View? get() {
        return container
    }

    fun createBanner(context: Context): InMobiBanner {
        try {
            // Any previous banner is destroyed first. A failure there is only logged, so a new
            // banner is still built.
            banner?.destroy()
        } catch (t: Throwable) {
            warning("Destroy error: $t")
        }
        val settings = InMobiBanner(context, placementId.toLong())
        settings.setExtras(getPrivacyExtras(getPrivacySettings()))
        // With auto refresh off, the SDK does not swap in new ads on its own.
        settings.setEnableAutoRefresh(false)
        settings.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        settings.setListener(listener)

        // The banner gets the same width and height as the container's layout params.
        val size = createLayoutParams()
        settings.setLayoutParams(FrameLayout.LayoutParams(size.width, size.height))

        // The container holds the banner and is what view returns. It stays null until a banner is
        // created, and is null again after disposeAd.
        container = FrameLayout(context.applicationContext).also {
            it.setLayoutParams(size)
            it.addView(settings)
        }
        return settings.also {
            banner = it
        }
    }

    override fun onRequestMainThread() {
        val instance = banner ?: createBanner(context.applicationContext)
        // A non-null bidding agent means the ad was fetched through preload, so the preload
        // manager's load is used. Otherwise the banner's own load is called.
        if (listener.listener != null) {
            instance.preloadManager.load()
        } else {
            instance.load()
        }
    }

}
