/*
 * Shape subtype holding one final CircleSpec reference, with no logic.
 */
package app.json;

public final class CircleShape extends Shape {
    public final CircleSpec value;

    public CircleShape(CircleSpec value) {
        this.value = value;
    }
}
