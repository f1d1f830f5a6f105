/*
 * Element subtype holding one final GalleryBlock reference, with no logic.
 */
package app.json;

public final class GalleryElement extends Element {
    public final GalleryBlock value;

    public GalleryElement(GalleryBlock value) {
        this.value = value;
    }
}
