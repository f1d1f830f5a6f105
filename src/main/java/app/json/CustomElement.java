/*
 * Element subtype holding one final CustomBlock reference, with no logic.
 */
package app.json;

public final class CustomElement extends Element {
    public final CustomBlock value;

    public CustomElement(CustomBlock value) {
        this.value = value;
    }
}
