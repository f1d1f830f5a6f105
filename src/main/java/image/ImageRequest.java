package image;

/** A pending image load returned by ImageLoader. */
public interface ImageRequest {
}
