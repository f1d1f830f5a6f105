/*
 * Element subtype holding one final PagerBlock reference, with no logic.
 */
package app.json;

public final class PagerElement extends Element {
    public final PagerBlock value;

    public PagerElement(PagerBlock value) {
        this.value = value;
    }
}
