// Stand-in for DivKit's size helpers: dp to px (dpToPx, dpToPxRounded) and a rounded-rectangle item size (roundedRectSize).
package fd

import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Converts dp to pixels by display density; roundedRectSize scales size and radius, not stroke
 * width.
 */
object SizeHelpers {
    @JvmStatic
    fun dpToPx(size: expressions.Expression, metrics: DisplayMetrics, resolver: expressions.ExpressionResolver): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (size.evaluate(resolver) as Number).toFloat(), metrics)

    @JvmStatic
    fun roundedRectSize(color: Int, width: Float, height: Float, radius: Float, scale: Float, strokeWidth: Float?, strokeColor: Int?) =
        na.RoundedRectShape(color, na.RoundedRectShape.Shape(width * scale, height * scale, radius * scale), strokeWidth, strokeColor)

    @JvmStatic
    fun dpToPxRounded(dp: Int, metrics: DisplayMetrics): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics))
}
