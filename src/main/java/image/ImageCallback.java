/*
 * Receives image-load events; subclasses must implement onImageLoaded, while the picture and start
 * hooks do nothing by default.
 */
package image;

import android.graphics.drawable.PictureDrawable;

public abstract class ImageCallback {
    public void onPictureLoaded(PictureDrawable pictureDrawable) {
    }

    public abstract void onImageLoaded(LoadedImage loadedImage);

    public void onLoadStarted() {
    }
}
