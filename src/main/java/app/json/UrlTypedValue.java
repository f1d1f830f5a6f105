/*
 * TypedValue subtype holding one final UrlValueSpec reference, with no logic.
 */
package app.json;

public final class UrlTypedValue extends TypedValue {
    public final UrlValueSpec value;

    public UrlTypedValue(UrlValueSpec value) {
        this.value = value;
    }
}
