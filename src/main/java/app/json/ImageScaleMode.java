/*
 * Four scale constants, each storing a lowercase string in cssValue, plus one shared static
 * ScaleConverters Companion.
 */
package app.json;

public enum ImageScaleMode {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit"),
    STRETCH("stretch");

    public static final ScaleConverters Companion = new ScaleConverters(14, 0);
    public final String cssValue;

    ImageScaleMode(String str) {
        this.cssValue = str;
    }
}
