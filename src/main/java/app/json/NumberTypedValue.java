/*
 * TypedValue subtype holding one final NumberValueSpec reference, with no logic.
 */
package app.json;

public final class NumberTypedValue extends TypedValue {
    public final NumberValueSpec value;

    public NumberTypedValue(NumberValueSpec value) {
        this.value = value;
    }
}
