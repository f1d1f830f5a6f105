// Stands in for the SDK's executor: every task runs on the main looper, in order.
package com.velvovik.sdk.base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object SdkExecutor {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val mainExecutor = MainExecutor()

    @JvmField
    val backgroundExecutor = Executor { post(it) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    /** Posts after delay milliseconds. */
    @JvmStatic
    fun post(delay: Int, task: Runnable) {
        handler.postDelayed(task, delay.toLong())
    }

    @JvmStatic
    fun postDelayed(delay: Long, block: () -> Unit) {
        handler.postDelayed(block, delay)
    }

    @JvmStatic
    fun execute(task: Runnable) = post(task)

    @JvmStatic
    fun runTask(task: Runnable) = post(task)

    @JvmStatic
    fun runOnMain(task: Runnable) = post(task)

    @JvmStatic
    fun runDelayed(delay: Long, task: Runnable) {
        handler.postDelayed(task, delay)
    }

    /** Runs task after delay milliseconds; a CancelableTask gets the handler so it can cancel itself. */
    @JvmStatic
    fun schedule(delay: Int, task: Runnable): ScheduledTask {
        if (task is CancelableTask) task.attachHandler(handler)
        handler.postDelayed(task, delay.toLong())
        return ScheduledTask(handler, task)
    }

    class MainExecutor {
        /** Runs task at once when called on the main thread, otherwise posts it after delay ms. */
        fun runOrPost(delay: Long, task: Runnable) {
            if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) task.run()
            else handler.postDelayed(task, delay)
        }
    }
}
