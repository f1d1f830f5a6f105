// Stand-in for DivKit's DivShape.Circle (obfuscated): value.radius is the radius.
package app.json

class DivShapeCircle(@JvmField val value: Circle) {
    class Circle(@JvmField val radius: expressions.Expression)
}
