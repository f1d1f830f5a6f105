// Stand-in for material BottomSheetBehavior's private inset members as the obfuscated code names them, read and written by reflection.
package com.velvovik.adapters.exchange.rendering.sdk

import com.google.android.material.bottomsheet.BottomSheetBehavior

private fun field(name: String) = BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

internal var BottomSheetBehavior<*>.t: Int
    get() = field("insetTop").getInt(this)
    set(value) = field("insetTop").setInt(this, value)
internal var BottomSheetBehavior<*>.s: Int
    get() = field("insetBottom").getInt(this)
    set(value) = field("insetBottom").setInt(this, value)
internal var BottomSheetBehavior<*>.m: Int
    get() = field("gestureInsetBottom").getInt(this)
    set(value) = field("gestureInsetBottom").setInt(this, value)
internal val BottomSheetBehavior<*>.o: Boolean
    get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
internal val BottomSheetBehavior<*>.p: Boolean
    get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
internal val BottomSheetBehavior<*>.q: Boolean
    get() = field("paddingRightSystemWindowInsets").getBoolean(this)

internal fun BottomSheetBehavior<*>.o(animate: Boolean) {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, animate)
}
