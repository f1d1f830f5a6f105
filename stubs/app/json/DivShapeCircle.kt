// Stand-in for DivKit's DivShape.Circle (obfuscated): c.b is the radius.
package app.json

class DivShapeCircle(@JvmField val c: Circle) {
    class Circle(@JvmField val b: expressions.Expression)
}
