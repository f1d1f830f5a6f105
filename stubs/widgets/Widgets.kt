// Stands in for the UI library's widgets: error helper, clipping frame, tabs view, wrap container and scalable image.
package widgets

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType

object Checks {
    fun invalidExpression(key: String, rawExpression: String, cause: Throwable): Throwable =
        IllegalArgumentException("Invalid expression '$rawExpression' at '$key'", cause)
}

/** A frame whose children are clipped to it unless clipping is turned off. */
open class ClippingView(context: Context) : FrameLayout(context) {
    fun setNeedClipping(needClipping: Boolean) { clipChildren = needClipping }
}

class DivTabsView { @JvmField var divTabsAdapter: tabs.DivTabsAdapter? = null }

/** A wrapping container: 0 wraps rows, 1 wraps columns. */
open class DivWrapView(context: Context) : FrameLayout(context) {
    @JvmField var wrapDirection = 0
    fun setWrapDirection(direction: Int) { if (wrapDirection != direction) { wrapDirection = direction; requestLayout() } }
}

open class ScalableImage(context: Context) : ImageView(context) {
    fun setImageScale(scale: ScaleType) { scaleType = scale }
}
