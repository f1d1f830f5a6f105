// Stand-in for an obfuscated helper: describeError() joins a reason and an exception; canStartActivity() tells whether an intent can be started, startActivity() starts it.
package ld

import android.content.Context
import android.content.Intent

object a_2 {
    @JvmStatic
    fun describeError(e: Throwable, reason: r3.BiddingErrorReason): String = "$reason: $e"

    @JvmStatic
    fun canStartActivity(context: Context, intent: Intent): Boolean =
        context.packageManager.resolveActivity(intent, 0) != null

    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
