/*
 * Source subtype holding one final UrlSourceSpec reference, with no logic.
 */
package app.json;

public final class UrlSource extends Source {
    public final UrlSourceSpec value;

    public UrlSource(UrlSourceSpec value) {
        this.value = value;
    }
}
