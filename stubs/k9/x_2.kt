// Stand-in for DivKit's PagerIndicatorView (obfuscated): it keeps the style it is given.
package k9

import android.content.Context
import android.view.View

class x_2(context: Context) : View(context) {
    @JvmField var style: na.h_2? = null

    fun setStyle(style: na.h_2) {
        this.style = style
    }
}
