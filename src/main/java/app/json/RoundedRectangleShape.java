/*
 * Shape subtype holding one final RoundedRectangleSpec reference, with no logic.
 */
package app.json;

public final class RoundedRectangleShape extends Shape {
    public final RoundedRectangleSpec value;

    public RoundedRectangleShape(RoundedRectangleSpec value) {
        this.value = value;
    }
}
