// Stands in for the SDK's handle of a scheduled task.
package com.velvovik.sdk.base

import android.os.Handler

open class ScheduledTask(private var handler: Handler?, private val task: Runnable) {
    fun cancel() {
        handler?.removeCallbacks(task)
        handler = null
    }
}
