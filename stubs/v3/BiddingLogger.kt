// Stand-in for the bidding logger (obfuscated).
package v3

import android.util.Log

object BiddingLogger {
    @JvmStatic
    fun b(message: String) {
        Log.d("Bidding", message)
    }
}
