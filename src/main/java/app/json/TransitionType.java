/*
 * Three constants, slide, fade and none, each holding its lowercase cssValue, plus a
 * TransitionConverters Companion.
 */
package app.json;

public enum TransitionType {
    SLIDE("slide"),
    FADE("fade"),
    NONE("none");

    public static final TransitionConverters Companion = new TransitionConverters(9, 0);
    public final String cssValue;

    TransitionType(String str) {
        this.cssValue = str;
    }
}
