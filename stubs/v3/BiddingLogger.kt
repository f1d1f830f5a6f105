// Stand-in for the bidding logger: log() writes a debug line.
package v3

import android.util.Log

object BiddingLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Bidding", message)
    }
}
