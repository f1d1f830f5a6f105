/*
 * Element subtype holding one final SeparatorBlock reference, with no logic.
 */
package app.json;

public final class SeparatorElement extends Element {
    public final SeparatorBlock value;

    public SeparatorElement(SeparatorBlock value) {
        this.value = value;
    }
}
