/*
 * Element subtype holding one final ContainerBlock reference, with no logic.
 */
package app.json;

public final class ContainerElement extends Element {
    public final ContainerBlock value;

    public ContainerElement(ContainerBlock value) {
        this.value = value;
    }
}
