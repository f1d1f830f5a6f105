/*
 * TypedValue subtype holding one final DictValueSpec reference, with no logic.
 */
package app.json;

public final class DictTypedValue extends TypedValue {
    public final DictValueSpec value;

    public DictTypedValue(DictValueSpec value) {
        this.value = value;
    }
}
