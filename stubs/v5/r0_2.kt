// Stands in for the SDK's static logging helper.
package v5

import android.util.Log

object r0_2 {
    @JvmStatic
    fun V0(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", "$tag $message")
    }

    @JvmStatic
    fun Z0(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", tag + message)
    }
}
