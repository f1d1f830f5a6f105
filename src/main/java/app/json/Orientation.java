/*
 * Two constants, horizontal and vertical, each holding its lowercase string, plus a static
 * ModeConverters Companion.
 */
package app.json;

public enum Orientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    public static final ModeConverters Companion = new ModeConverters(26, 0);
    public final String cssValue;

    Orientation(String str) {
        this.cssValue = str;
    }
}
