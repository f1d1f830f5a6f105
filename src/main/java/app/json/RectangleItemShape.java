/*
 * ItemShape subtype holding one final RectangleItemSpec reference, with no logic.
 */
package app.json;

public final class RectangleItemShape extends ItemShape {
    public final RectangleItemSpec value;

    public RectangleItemShape(RectangleItemSpec value) {
        this.value = value;
    }
}
