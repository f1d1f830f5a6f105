// Stand-in for the CAS consent sheet's insets callback (obfuscated): edge-to-edge flag (a) and its sheet behavior (b).
package com.velvovik.internal.consent

import java.lang.ref.WeakReference

class SheetInsetsCallback(@JvmField val a: Boolean, @JvmField val b: Behavior) {
    /** The consent sheet's own behavior: insets, heights and offsets it lays out with. */
    class Behavior(@JvmField val A: WeakReference<*>?) {
        @JvmField var i = 0
        @JvmField var g = 0
        @JvmField var a = false
        @JvmField var z = 0
        @JvmField var l = 0
        @JvmField var o = 0
        @JvmField var s = 0
        @JvmField var childHeight = 0

        fun a(): Int = childHeight
    }
}
