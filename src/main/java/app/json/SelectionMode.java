/*
 * Two constants whose cssValue strings are none and single; Companion is a ModeConverters.
 */
package app.json;

public enum SelectionMode {
    NONE("none"),
    SINGLE("single");

    public static final ModeConverters Companion = new ModeConverters(8, 0);
    public final String cssValue;

    SelectionMode(String str) {
        this.cssValue = str;
    }
}
