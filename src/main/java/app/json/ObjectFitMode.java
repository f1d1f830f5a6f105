/*
 * Three constants with lowercase strings in cssValue and one static FitConverters Companion
 * instance.
 */
package app.json;

public enum ObjectFitMode {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit");

    public static final FitConverters Companion = new FitConverters(19, 0);
    public final String cssValue;

    ObjectFitMode(String str) {
        this.cssValue = str;
    }
}
