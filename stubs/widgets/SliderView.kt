// Stand-in for DivKit's SliderView: tick drawables and value range.
package widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

open class SliderView(context: Context) : View(context) {
    var activeTickMarkDrawable: Drawable? = null
    var inactiveTickMarkDrawable: Drawable? = null
    var minValue = 0f
    var maxValue = 100f
}
