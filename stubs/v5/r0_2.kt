// Stands in for the SDK's static logging helper and the current JS-scripts context holder (d).
package v5

import android.content.Context
import android.util.Log

object r0_2 {
    @JvmField var context: Context? = null

    @JvmStatic
    fun d(): Context? = context

    @JvmStatic
    fun V0(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", "$tag $message")
    }

    @JvmStatic
    fun Z0(level: Int, tag: String, message: String) {
        Log.println(level, "CAS.AI", tag + message)
    }
}
