/*
 * Element subtype holding one final ImageBlock reference, with no logic.
 */
package app.json;

public final class ImageElement extends Element {
    public final ImageBlock value;

    public ImageElement(ImageBlock value) {
        this.value = value;
    }
}
