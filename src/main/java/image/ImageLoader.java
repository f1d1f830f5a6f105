package image;

/**
 * Every load returns an ImageRequest; overloads add a trailing int.
 */
public interface ImageLoader {
    Boolean hasSvgSupport();

    ImageRequest loadImage(String str, ImageCallback imageCallback);

    ImageRequest loadImage(String str, ImageCallback imageCallback, int i);

    ImageRequest loadImageBytes(String str, ImageCallback imageCallback);

    ImageRequest loadImageBytes(String str, ImageCallback imageCallback, int i);
}
