// Stand-in for the ad SDK's logger: writes to android.util.Log at the given priority.
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "", message)
    }
}
