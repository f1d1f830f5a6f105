/*
 * TypedValue subtype holding one final StringValueSpec reference, with no logic.
 */
package app.json;

public final class StringTypedValue extends TypedValue {
    public final StringValueSpec value;

    public StringTypedValue(StringValueSpec value) {
        this.value = value;
    }
}
