/*
 * Drawable subtype holding one final ShapeDrawableSpec reference, with no logic.
 */
package app.json;

public final class ShapeDrawable extends Drawable {
    public final ShapeDrawableSpec value;

    public ShapeDrawable(ShapeDrawableSpec value) {
        this.value = value;
    }
}
