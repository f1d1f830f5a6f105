// Stand-in for the obfuscated holder behind a font callback (onFontRetrieved) and DivKit's indicator item size;
// its static h turns a 0..1 fraction into a colour byte, t0 reads the "type" field.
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
    }
}
