/*
 * Delivers ad events to an optional AdListener as a Runnable: post stores an event code and
 * payload and hands the runner to SdkExecutor, and run passes them to dispatch, which turns the
 * code into listener calls and logs any throwable instead of rethrowing it.
 */
package com.velvovik.internal.content

import android.util.Log
import com.velvovik.sdk.base.SdkExecutor
import jb.Sentinel
import m3.AdImpression
import ads.AdListener

internal class CallbackRunner(val listener: AdListener?) : Runnable {

    /**
     * The default of -1 matches no branch, so running before any post calls nothing.
     */
    var code: Int = -1
    var data: Any? = Sentinel

    override fun run() {
        val listener = listener ?: return
        dispatch(listener, code, data)
    }

    fun post(code: Int, data: Any?) {
        this.code = code
        this.data = data
        if (listener != null) {
            SdkExecutor.post(this)
        }
    }

    companion object {
        @JvmStatic
        fun dispatch(listener: AdListener, code: Int, data: Any?) {
            try {
                when (code) {
                    1 -> listener.onAdCompleted()
                    2 -> listener.onAdDismissed()
                    3 -> {
                        // A payload that is not a String fails this cast, so the catch logs it and
                        // onAdShown is skipped.
                        data as String
                        listener.onAdShown()
                    }
                    4 -> {
                        // Each nested dispatch has its own try, so a failed code-3 step still lets
                        // the code-2 dismiss call run.
                        dispatch(listener, 3, data)
                        dispatch(listener, 2, data)
                    }
                    5 -> data as AdImpression
                    7 -> {
                        dispatch(listener, 5, data)
                        dispatch(listener, 6, data)
                    }
                }
            } catch (th: Throwable) {
                Log.e("CAS.AI", "Callback: $code: ${th.javaClass.name}", th)
            }
        }
    }
}
