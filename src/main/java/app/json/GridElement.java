/*
 * Element subtype holding one final GridBlock reference, with no logic.
 */
package app.json;

public final class GridElement extends Element {
    public final GridBlock value;

    public GridElement(GridBlock value) {
        this.value = value;
    }
}
