/*
 * Immutable result of one image load: a bitmap, its raw bytes, the source URI and a size value.
 */
package image;

import android.graphics.Bitmap;
import android.net.Uri;

public final class LoadedImage {
    public final Bitmap bitmap;
    public final byte[] bytes;
    public final int size;
    public final Uri uri;

    public LoadedImage(Bitmap bitmap, byte[] bytes, Uri uri, int size) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.bytes = bytes;
        this.size = size;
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
        // Equality compares bitmap, size and uri but not bytes, so two results that differ only in
        // byte content are equal; the bitmap is dereferenced, so it must be non-null.
        if (!this.bitmap.equals(loadedImage.bitmap) || this.size != loadedImage.size) {
            return false;
        }
        // uri may be null; two null uris count as equal.
        if (this.uri != null) {
            return this.uri.equals(loadedImage.uri);
        }
        return loadedImage.uri == null;
    }

    @Override
    public final int hashCode() {
        int bitmapHash = this.bitmap.hashCode();
        // Hashes the same three fields that equals compares, so equal objects hash alike; a null
        // uri contributes 0.
        return (((bitmapHash * 31) + Integer.hashCode(this.size)) * 31) + (this.uri != null ? this.uri.hashCode() : 0);
    }
}
