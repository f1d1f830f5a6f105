// Stand-in for the CAS consent sheet's insets callback: its edge-to-edge flag and its sheet behavior.
package com.velvovik.internal.consent

import java.lang.ref.WeakReference

class SheetInsetsCallback(@JvmField val edgeToEdge: Boolean, @JvmField val behavior: Behavior) {
    /** The consent sheet's own behavior: insets, heights and offsets it lays out with. */
    class Behavior(@JvmField val viewRef: WeakReference<*>?) {
        @JvmField var insetTop = 0
        @JvmField var gestureInsetBottom = 0
        @JvmField var fitToContents = false
        @JvmField var parentHeight = 0
        @JvmField var fitToContentsOffset = 0
        @JvmField var peekOffset = 0
        @JvmField var state = 0
        @JvmField var childHeight = 0

        fun calculatePeekHeight(): Int = childHeight
    }
}
