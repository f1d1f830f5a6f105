package image;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Result of an image load. Equality and hash use bitmap, size and uri but not bytes, so instances
 * with different byte arrays can be equal.
 */
public final class LoadedImage {
    public final Bitmap bitmap;
    public final byte[] bytes;
    public final int size;
    public final Uri uri;

    public LoadedImage(Bitmap bitmap2, byte[] bytes2, Uri uri2, int size2) {
        this.bitmap = bitmap2;
        this.uri = uri2;
        this.bytes = bytes2;
        this.size = size2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LoadedImage.class != obj.getClass()) {
            return false;
        }
        LoadedImage loadedImage = (LoadedImage) obj;
        // bitmap must be non-null; it is dereferenced here and in hashCode.
        if (!this.bitmap.equals(loadedImage.bitmap) || this.size != loadedImage.size) {
            return false;
        }
        Uri uri2 = this.uri;
        if (uri2 != null) {
            return uri2.equals(loadedImage.uri);
        }
        return loadedImage.uri == null;
    }

    @Override
    public final int hashCode() {
        int i = this.bitmap.hashCode();
        Uri uri2 = this.uri;
        // Combines the same three fields that equals compares.
        return (((i * 31) + Integer.hashCode(this.size)) * 31) + (uri2 != null ? uri2.hashCode() : 0);
    }
}
