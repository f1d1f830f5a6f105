// Stand-in for DivKit's size helpers (obfuscated): dp to px (g0, e0, z) and a rounded-rectangle item size (x).
package fd

import android.util.DisplayMetrics
import android.util.TypedValue

object SizeHelpers {
    @JvmStatic
    fun g0(size: va.Expression, metrics: DisplayMetrics, resolver: va.ExpressionResolver): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (size.a(resolver) as Number).toFloat(), metrics)

    @JvmStatic
    fun e0(size: va.Expression, metrics: DisplayMetrics, resolver: va.ExpressionResolver): Float = g0(size, metrics, resolver)

    @JvmStatic
    fun x(color: Int, width: Float, height: Float, radius: Float, scale: Float, strokeWidth: Float?, strokeColor: Int?) =
        na.RoundedRectShape(color, na.RoundedRectShape.Shape(width * scale, height * scale, radius * scale), strokeWidth, strokeColor)

    @JvmStatic
    fun z(dp: Int, metrics: DisplayMetrics): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics))
}
