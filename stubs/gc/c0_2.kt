// Stand-in for the exchange SDK's obfuscated logger.
package gc

import android.util.Log

object c0_2 {
    @JvmStatic
    fun a(level: Int, tag: String, message: String) {
        Log.println(level, tag, message)
    }
}
