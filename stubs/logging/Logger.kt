// Stands in for the SDK's logger.
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", "$tag $message")
    }
}
