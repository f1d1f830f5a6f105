package qd;

import android.graphics.Bitmap;

/**
 * Receives a loaded wallpaper bitmap and the chosen target: 0 home, 1 lock, 2 both, 3 download.
 */
public interface BitmapReadyListener {
    /**
     * target follows SetWallpaperTask's types, and 3 means save instead of set.
     */
    void onBitmapReady(Bitmap bitmap, int target);
}
