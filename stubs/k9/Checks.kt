// Stands in for the SDK's view helper.
package k9

import android.view.View
import android.view.ViewGroup

object Checks {
    @JvmStatic
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
