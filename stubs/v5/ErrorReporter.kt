// Stands in for the SDK's exception recorder.
package v5

import android.util.Log

object ErrorReporter {
    @JvmStatic
    fun recordException(th: Throwable, message: String, cause: Throwable?) {
        Log.e("CAS.AI", message + th, cause)
    }
}
