// Stand-in for DivKit's PagerIndicatorView (obfuscated): it keeps the style it is given.
package k9

import android.content.Context
import android.view.View

class PagerIndicatorView(context: Context) : View(context) {
    @JvmField var style: na.IndicatorStyle? = null

    fun setStyle(style: na.IndicatorStyle) {
        this.style = style
    }
}
