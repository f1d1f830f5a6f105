/*
 * Checks LoadedImage equality. Two images match when bitmap, uri and the trailing int agree, even
 * if their byte arrays differ, and equal images give equal hash codes.
 */
package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadedImageTest {
    @Test
    public void equalityIgnoresBytesButNotBitmapSizeOrUri() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Uri uri = Uri.parse("file:///a.png");
        LoadedImage image = new LoadedImage(bitmap, new byte[] {1}, uri, 1);
        LoadedImage sameButBytes = new LoadedImage(bitmap, new byte[] {2}, Uri.parse("file:///a.png"), 1);
        assertEquals(image, sameButBytes);
        assertEquals(image.hashCode(), sameButBytes.hashCode());
        assertNotEquals(image, new LoadedImage(bitmap, null, uri, 2));
        // A null uri against a set one makes the images differ, yet two images with null uris are
        // equal.
        assertNotEquals(image, new LoadedImage(bitmap, null, null, 1));
        assertEquals(new LoadedImage(bitmap, null, null, 1), new LoadedImage(bitmap, null, null, 1));
        // A 3x3 bitmap differs from the 2x2 one, so bitmap size counts.
        assertNotEquals(image, new LoadedImage(Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888), null, uri, 1));
    }
}
