/*
 * Element subtype holding one final IndicatorBlock reference, with no logic.
 */
package app.json;

public final class IndicatorElement extends Element {
    public final IndicatorBlock value;

    public IndicatorElement(IndicatorBlock value) {
        this.value = value;
    }
}
