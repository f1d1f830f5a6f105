/*
 * Three visibility states, each carrying its lowercase string form.
 */
package app.json;

public enum Visibility {
    VISIBLE("visible"),
    INVISIBLE("invisible"),
    GONE("gone");

    public final String cssValue;

    Visibility(String str) {
        this.cssValue = str;
    }
}
