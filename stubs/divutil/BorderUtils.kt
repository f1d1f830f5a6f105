// Stand-in for DivKit's border helpers: isEmpty is true when nothing is drawn.
package divutil

import divmodel.BorderModel

object BorderUtils {
    @JvmStatic
    fun isEmpty(border: BorderModel): Boolean = border.cornerRadius == null && border.shadow == null && border.hasShadow.isConstant(false)
}
