// Stands in for the ad networks' full-screen ad: a blank placeholder screen over the activity that closes on a tap.
package adnetworks

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout

object Placeholder {
    const val TAG = "ad_placeholder"

    /** Covers the activity with a blank screen; a tap removes it and runs onClosed. */
    @JvmStatic
    fun show(activity: Activity, onClosed: Runnable) {
        val screen = FrameLayout(activity)
        screen.tag = TAG
        screen.setBackgroundColor(Color.BLACK)
        screen.setOnClickListener {
            (screen.parent as ViewGroup?)?.removeView(screen)
            onClosed.run()
        }
        activity.addContentView(screen, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Whether the id asks the stand-in network for no fill. */
    @JvmStatic
    fun noFill(id: String?): Boolean = id == null || id.contains("nofill")
}
