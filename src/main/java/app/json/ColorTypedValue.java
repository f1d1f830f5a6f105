/*
 * TypedValue subtype holding one final ColorValueSpec reference, with no logic.
 */
package app.json;

public final class ColorTypedValue extends TypedValue {
    public final ColorValueSpec value;

    public ColorTypedValue(ColorValueSpec value) {
        this.value = value;
    }
}
