// Stand-in for material BottomSheetBehavior's private inset members, read and written by reflection.
package com.velvovik.adapters.exchange.rendering.sdk

import com.google.android.material.bottomsheet.BottomSheetBehavior

private fun field(name: String) = BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }

internal var BottomSheetBehavior<*>.insetTop: Int
    get() = field("insetTop").getInt(this)
    set(value) = field("insetTop").setInt(this, value)
internal var BottomSheetBehavior<*>.insetBottom: Int
    get() = field("insetBottom").getInt(this)
    set(value) = field("insetBottom").setInt(this, value)
internal var BottomSheetBehavior<*>.gestureInsetBottom: Int
    get() = field("gestureInsetBottom").getInt(this)
    set(value) = field("gestureInsetBottom").setInt(this, value)
internal val BottomSheetBehavior<*>.paddingBottomSystemWindowInsets: Boolean
    get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
internal val BottomSheetBehavior<*>.paddingLeftSystemWindowInsets: Boolean
    get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
internal val BottomSheetBehavior<*>.paddingRightSystemWindowInsets: Boolean
    get() = field("paddingRightSystemWindowInsets").getBoolean(this)

internal fun BottomSheetBehavior<*>.updatePeekHeight(animate: Boolean) {
    BottomSheetBehavior::class.java.getDeclaredMethod("updatePeekHeight", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, animate)
}
