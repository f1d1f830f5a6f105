// Stand-in for DivKit's DivIndicatorItemPlacement.Stretch (obfuscated): spacing (a) and most visible items (b).
package app.json

class u8_2(@JvmField val c: Stretch) {
    class Stretch(@JvmField val a: va.e_2, @JvmField val b: va.e_2)
}
