/*
 * TypedValue subtype holding one final ArrayValueSpec reference, with no logic.
 */
package app.json;

public final class ArrayTypedValue extends TypedValue {
    public final ArrayValueSpec value;

    public ArrayTypedValue(ArrayValueSpec value) {
        this.value = value;
    }
}
