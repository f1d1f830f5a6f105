// Stands in for the R8 "value is used" marker (markUsed, no effect) and a log-with-reason outline (logWithReason).
package android.support.v4.media

import android.util.Log

object d_2 {
    @JvmStatic
    fun markUsed(value: Any?) {
    }

    @JvmStatic
    fun logWithReason(e: Throwable, message: StringBuilder, priority: Int, tag: String) {
        message.append(e.message)
        Log.println(priority, tag, message.toString())
    }
}
