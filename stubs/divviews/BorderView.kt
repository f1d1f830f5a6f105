// Stand-in for DivKit's DivBorderSupports view: it applies a border itself.
package divviews

import android.content.Context
import android.view.View
import divmodel.BorderModel
import expressions.ExpressionResolver

open class BorderView(context: Context) : View(context) {
    @JvmField var border: BorderModel? = null

    /**
     * Only stores the border; DivKit also updates the border drawing.
     */
    fun applyBorder(view: View, resolver: ExpressionResolver, border: BorderModel?) {
        this.border = border
    }
}
