// Stand-in for DivKit's DivIndicator (obfuscated): colors, scales, shapes, animation, placement and spacing.
package app.json

import va.e_2

class s8_2(
    @JvmField val b: e_2, @JvmField val q: e_2, @JvmField val c: e_2, @JvmField val w: e_2, @JvmField val h: e_2,
    @JvmField val C: Any, @JvmField val D: e_2
) {
    @JvmField var d: hd_2? = null
    @JvmField var s: hd_2? = null
    @JvmField var r: hd_2? = null
    @JvmField var t: Any? = null
}
