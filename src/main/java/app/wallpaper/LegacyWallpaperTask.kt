package app.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/**
 * Download up to Android 12L: saves the bitmap to the gallery through MediaStore. kind 0 is the
 * only kind used.
 */
class LegacyWallpaperTask(val context: Context, val bitmap: Bitmap, val kind: Int) : Runnable {
    override fun run() {
        // The millisecond timestamp in the title keeps names apart between saves; the description
        // is null.
        MediaStore.Images.Media.insertImage(
            context.contentResolver, bitmap, "wallpaper_" + System.currentTimeMillis(), null
        )
    }
}
