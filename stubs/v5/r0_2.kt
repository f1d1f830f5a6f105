// Stands in for the SDK's current JS-scripts context holder (d).
package v5

import android.content.Context

object r0_2 {
    @JvmField var context: Context? = null

    @JvmStatic
    fun d(): Context? = context
}
