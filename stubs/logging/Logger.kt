// Stands in for the SDK's logger (also the interstitial interval wait).
package logging

import android.util.Log
import sdkutil.SdkUtils

object Logger {
    @JvmStatic
    fun log(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", "$tag $message")
    }

    /** Logs at debug priority. */
    @JvmStatic
    fun log(tag: String?, message: String) = log(Log.DEBUG, tag.toString(), message)

    @JvmStatic
    fun logRaw(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", tag + message)
    }

    /** Milliseconds left of the interstitial interval. */
    @JvmStatic
    fun interstitialDelay(): Int = SdkUtils.getInterstitialWaitTime().toInt()
}
