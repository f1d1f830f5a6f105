// Stand-in for the obfuscated holder behind a font callback (onFontRetrieved) and DivKit's indicator item size.
package com.bumptech.glide

import android.graphics.Typeface

abstract class d_2 {
    open fun j0(typeface: Typeface?) {}
    open fun O(): Int = 0
}
