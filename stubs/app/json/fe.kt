// Stand-in for DivKit's DivShape.Circle (obfuscated): c.b is the radius.
package app.json

class fe(@JvmField val c: Circle) {
    class Circle(@JvmField val b: va.e_2)
}
