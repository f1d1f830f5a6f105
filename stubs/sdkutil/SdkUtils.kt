// Stands in for the SDK's utilities: interstitial interval wait and error logging.
package sdkutil

import adsdk.AdsSdk
import android.util.Log
import com.velvovik.internal.content.AdRequest

object SdkUtils {
    /** Milliseconds until the interstitial interval since the last closed interstitial passes. */
    @JvmStatic
    fun getInterstitialWaitTime(): Long {
        val last = AdRequest.lastInterstitialTime.get()
        if (last == 0L) return 0L
        return (last + AdsSdk.settings.interstitialInterval * 1000L - System.currentTimeMillis()).coerceAtLeast(0L)
    }

    @JvmStatic
    fun logError(e: Throwable, message: String, cause: Throwable?) {
        Log.e("CAS.AI", message + e, cause)
    }
}
