// Stands in for the SDK's screen helper: dp to px by the display density.
package ui

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
