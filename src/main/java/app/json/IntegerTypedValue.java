/*
 * TypedValue subtype holding one final IntegerValueSpec reference, with no logic.
 */
package app.json;

public final class IntegerTypedValue extends TypedValue {
    public final IntegerValueSpec value;

    public IntegerTypedValue(IntegerValueSpec value) {
        this.value = value;
    }
}
