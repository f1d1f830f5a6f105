// Stand-in for the obfuscated holder behind a font callback (onFontRetrieved), DivKit's indicator item size, a list's grown capacity (J) and a stored-value type code (L).
package com.bumptech.glide

import android.graphics.Typeface

abstract class d_2 {
    open fun j0(typeface: Typeface?) {}
    open fun O(): Int = 0

    companion object {
        /** The capacity to grow an array of oldCapacity to so it holds minCapacity. */
        @JvmStatic
        fun J(oldCapacity: Int, minCapacity: Int): Int {
            var capacity = oldCapacity + (oldCapacity shr 1) + 1
            if (capacity < minCapacity) capacity = Integer.highestOneBit(minCapacity - 1) shl 1
            return if (capacity < 0) Int.MAX_VALUE else capacity
        }

        /** 1 string, 2 integer, 3 number, 4 boolean, 5 color, 6 url, 7 array, 8 dict; 0 unknown. */
        @JvmStatic
        fun L(typeName: String): Int =
            listOf("string", "integer", "number", "boolean", "color", "url", "array", "dict").indexOf(typeName) + 1
    }
}
