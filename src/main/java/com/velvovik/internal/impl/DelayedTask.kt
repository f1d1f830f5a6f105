/*
 * A cancelable task with two modes, chosen by its constructor. Mode 0 keeps a Runnable weakly
 * inside a ReferenceHolder and runs it through a Handler; mode 1 keeps an AdUnit weakly and
 * reports a request timeout when it fires. run and cancel clear target and handler so that a
 * finished task stops being active.
 */
package com.velvovik.internal.impl

import adsdk.AdsSdk
import android.os.Handler
import com.velvovik.adapters.exchange.rendering.interstitial.ReferenceHolder
import com.velvovik.mediation.AdUnit
import com.velvovik.sdk.base.CancelableTask
import com.velvovik.sdk.base.SdkExecutor
import org.json.JSONException
import timeouts.Timeouts
import java.lang.ref.WeakReference

open class DelayedTask : CancelableTask {
    @JvmField
    val mode: Int

    @JvmField
    var handler: Handler? = null

    @JvmField
    var target: Any? = null

    constructor() {
        mode = 1
    }

    constructor(handler: Handler?, work: Runnable) {
        mode = 0
        this.handler = handler
        val ref = WeakReference(work)
        target = ReferenceHolder(ref, 7)
    }

    /**
     * Cancels any earlier schedule and starts the unit's request. It then schedules this task
     * after a fifth of the load timeout, e.g. 10000 ms gives 2000 ms, and skips scheduling if
     * target was cleared in the meantime.
     */
    @Throws(JSONException::class)
    fun schedule(unit: AdUnit) {
        cancel()
        target = WeakReference(unit)
        unit.beginRequest()

        if (target != null)
            SdkExecutor.schedule(Timeouts.loadTimeoutMillis(AdsSdk.settings) / 5 /* a fifth of the load timeout */, this)
    }

    /**
     * A cleared or collected reference counts as matching any unit.
     */
    fun isTargetOf(unit: AdUnit): Boolean {
        val current = (target as WeakReference<*>?)?.get() as AdUnit?
        return current == null || current == unit
    }

    /**
     * Mode 0 is active while the runnable is alive and a handler is attached; mode 1 is active
     * while the unit is alive.
     */
    final override fun isActive(): Boolean {
        return when (mode) {
            0 -> ((target as ReferenceHolder).ref as WeakReference<*>?)?.get() as Runnable? != null && handler != null
            else -> (target as WeakReference<*>?)?.get() as AdUnit? != null
        }
    }

    final override fun cancel() {
        when (mode) {
            0 -> {
                val container = target as ReferenceHolder
                val task = (container.ref as WeakReference<*>?)?.get() as Runnable?
                if (task != null) {
                    handler?.removeCallbacks(task)
                    container.ref = null
                }
                handler = null
            }
            else -> {
                target = null
                handler?.removeCallbacks(this)
                handler = null
            }
        }
    }

    final override fun attachHandler(handler: Handler?) {
        this.handler = handler
    }

    /**
     * Mode 0 runs the wrapped runnable once and drops it. Mode 1 clears the handler before calling
     * onRequestTimeout, then drops the unit so isActive turns false.
     */
    final override fun run() {
        when (mode) {
            0 -> {
                val container = target as ReferenceHolder
                val task = (container.ref as WeakReference<*>?)?.get() as Runnable?
                task?.run()
                container.ref = null
                handler = null
            }
            else -> {
                handler = null
                ((target as WeakReference<*>?)?.get() as AdUnit?)?.onRequestTimeout()
                target = null
            }
        }
    }
}
