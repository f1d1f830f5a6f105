// Stands in for the SDK's current JS-scripts context holder (current()).
package v5

import android.content.Context

object ScriptsContext {
    @JvmField var context: Context? = null

    @JvmStatic
    fun current(): Context? = context
}
