// Stand-in for the bidding logger (obfuscated).
package v3

import android.util.Log

object a_2 {
    @JvmStatic
    fun b(message: String) {
        Log.d("Bidding", message)
    }
}
