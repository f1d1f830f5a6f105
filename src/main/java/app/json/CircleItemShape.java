/*
 * ItemShape subtype holding one final CircleItemSpec reference, with no logic.
 */
package app.json;

public final class CircleItemShape extends ItemShape {
    public final CircleItemSpec value;

    public CircleItemShape(CircleItemSpec value) {
        this.value = value;
    }
}
