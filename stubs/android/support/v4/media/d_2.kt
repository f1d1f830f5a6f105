// Stands in for the R8 "value is used" marker (w, no effect) and a log-with-reason outline (v).
package android.support.v4.media

import android.util.Log

object d_2 {
    @JvmStatic
    fun w(value: Any?) {
    }

    @JvmStatic
    fun v(e: Throwable, message: StringBuilder, priority: Int, tag: String) {
        message.append(e.message)
        Log.println(priority, tag, message.toString())
    }
}
