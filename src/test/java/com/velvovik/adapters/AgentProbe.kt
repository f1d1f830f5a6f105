package com.velvovik.adapters

import android.app.Activity
import android.os.Looper
import android.view.View
import ads.AdFormat
import adnetworks.Placeholder
import com.velvovik.internal.RemoteSettings
import com.velvovik.internal.content.BaseAdRequest
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.ServiceRegistry
import com.velvovik.mediation.AdAgent
import org.json.JSONObject
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Attaches the activity as the SDK's context and records the show request calls an agent makes. */
class AgentProbe(val activity: Activity) :
    BaseAdRequest(MediationRequest(AdFormat.Interstitial, RemoteSettings(JSONObject("{}")), FloatArray(0), null), null) {
    /**
     * Callbacks are appended in the order they arrive.
     */
    val calls = StringBuilder()

    init {
        // Done in init, so any agent created after the probe finds the context.
        ServiceRegistry.getContextService(activity)
    }

    override fun onAdClosed(agent: AdAgent) { calls.append("closed;") }

    override fun onShowFailed(agent: AdAgent, error: Throwable) { calls.append("failed;") }

    /** Runs the main looper, posts delayed up to 10 ms included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /** Waits for work on other threads (the local auction) without moving the clock, so no timer fires meanwhile. */
    fun await(done: () -> Boolean) {
        // 3000 rounds with a 10 ms sleep give the 30 s limit named in the failure.
        for (i in 0 until 3000) {
            // Results from worker threads arrive as main-thread posts, which must run before
            // done() can see them.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Not done in 30 s")
    }

    /** Taps the network's placeholder screen, which closes it; false when none is shown. */
    fun tapAd(): Boolean {
        // With no placeholder on screen this returns false instead of throwing.
        val ad = activity.window.decorView.findViewWithTag<View>(Placeholder.TAG) ?: return false
        ad.performClick()
        return true
    }
}
