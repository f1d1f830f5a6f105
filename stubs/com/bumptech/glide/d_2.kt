// Stand-in for the obfuscated holder behind a font callback (onFontRetrieved) and DivKit's indicator item size;
// its static h turns a 0..1 fraction into a colour byte, t0 reads the "type" field, J grows a list's
// capacity and L gives a stored-value type code.
package com.bumptech.glide

import android.graphics.Typeface
import org.json.JSONObject

abstract class d_2 {
    open fun j0(typeface: Typeface?) {}
    /** The item color (indicator sizes). */
    abstract fun O(): Int

    companion object {
        @JvmStatic
        fun h(fraction: Double): Int = Math.round(fraction.coerceIn(0.0, 1.0) * 255).toInt()

        @JvmStatic
        fun t0(json: JSONObject, logger: Any?, env: Any?): Any =
            json.opt("type") as? String ?: throw app.errors.ParseErrors.missingValue(json, "type")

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
