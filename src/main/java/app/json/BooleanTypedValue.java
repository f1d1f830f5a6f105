/*
 * TypedValue subtype holding one final BooleanValueSpec reference, with no logic.
 */
package app.json;

public final class BooleanTypedValue extends TypedValue {
    public final BooleanValueSpec value;

    public BooleanTypedValue(BooleanValueSpec value) {
        this.value = value;
    }
}
