package listeners;

/**
 * Called by the wallpaper lists with the adapter position of the tapped item.
 */
public interface OnWallpaperClickListener {
    void onWallpaperClick(int position);
}
