/*
 * Element subtype holding one final GifImageBlock reference, with no logic.
 */
package app.json;

public final class GifImageElement extends Element {
    public final GifImageBlock value;

    public GifImageElement(GifImageBlock value) {
        this.value = value;
    }
}
