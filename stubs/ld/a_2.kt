// Stand-in for an obfuscated helper: m() joins a reason and an exception; l() tells whether an intent can be started, s() starts it.
package ld

import android.content.Context
import android.content.Intent

object a_2 {
    @JvmStatic
    fun m(e: Throwable, reason: r3.BiddingErrorReason): String = "$reason: $e"

    @JvmStatic
    fun l(context: Context, intent: Intent): Boolean =
        context.packageManager.resolveActivity(intent, 0) != null

    @JvmStatic
    fun s(context: Context, intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
