/*
 * Loads an image from a URL into an ImageCallback, either as a decoded image or as raw bytes; each
 * call returns an ImageRequest.
 */
package image;

public interface ImageLoader {
    Boolean hasSvgSupport();

    ImageRequest loadImage(String imageUrl, ImageCallback imageCallback);

    ImageRequest loadImage(String imageUrl, ImageCallback imageCallback, int i);

    ImageRequest loadImageBytes(String imageUrl, ImageCallback imageCallback);

    ImageRequest loadImageBytes(String imageUrl, ImageCallback imageCallback, int i);
}
