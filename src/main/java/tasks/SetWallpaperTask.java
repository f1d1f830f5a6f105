package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.IOException;

/**
 * Sets the bitmap as wallpaper off the main thread: type 0 home, 1 lock, 2 both. Type 3
 * (download) is handled by the caller, so it sets nothing here.
 */
public final class SetWallpaperTask implements Runnable {
    public final int type;
    public final WallpaperManager wallpaperManager;
    public final Bitmap bitmap;

    public SetWallpaperTask(int type, WallpaperManager wallpaperManager, Bitmap bitmap) {
        this.type = type;
        this.wallpaperManager = wallpaperManager;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Type 3 and any value outside 0..2 return here without touching the wallpaper.
        if (type < 0 || type > 2) return;
        try {
            // Before API 24 there are no target flags, so the plain call sets the home wallpaper
            // whatever the type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int flags = type == 0 ? WallpaperManager.FLAG_SYSTEM
                        : type == 1 ? WallpaperManager.FLAG_LOCK
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                // A null crop hint uses the whole bitmap, and true allows the wallpaper to be
                // backed up.
                wallpaperManager.setBitmap(bitmap, null, true, flags);
            } else {
                wallpaperManager.setBitmap(bitmap);
            }
        } catch (IOException ignored) {
        }
    }
}
