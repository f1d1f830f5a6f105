// Stand-in for DivKit's DivRoundedRectangleShape (obfuscated): color (a), corner radius (b), height (c), width (d), stroke (e).
package app.json

import va.e_2

class hd_2(@JvmField val a: e_2?, @JvmField val b: e_2, @JvmField val c: e_2, @JvmField val d: e_2, @JvmField val e: Stroke?) {
    /** color (a), unit (b), width (c) */
    class Stroke(@JvmField val a: e_2?, @JvmField val b: e_2?, @JvmField val c: e_2?)
}
