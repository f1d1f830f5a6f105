/*
 * Element subtype holding one final SelectBlock reference, with no logic.
 */
package app.json;

public final class SelectElement extends Element {
    public final SelectBlock value;

    public SelectElement(SelectBlock value) {
        this.value = value;
    }
}
