package adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Hands a loaded wallpaper bitmap and the chosen target (0 home, 1 lock, 2 both, 3 download) to
 * the set-as callback current when it arrives.
 */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    /**
     * Target code as listed above; it is passed unchanged to onBitmapReady.
     */
    public final int target;
    public final boolean pager;

    public BitmapTarget(int target, boolean pager) {
        this.target = target;
        this.pager = pager;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
        // When pager is true the pager adapter's static listener is used, otherwise the favorites
        // one.
        qd.BitmapReadyListener callback = pager ? ui.WallpaperPagerAdapter.pageListener : FavoritesAdapter.itemCallback;
        // With no listener set, the bitmap is dropped and nobody is told.
        if (callback != null) callback.onBitmapReady(bitmap, target);
    }

    /**
     * No bitmap is kept here, so there is nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
