// Stand-in for material's ViewUtils.RelativePadding (obfuscated): start (a), top (b), end (c), bottom (d).
package com.velvovik.adapters.exchange.rendering.utils.helpers

class b_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
