// Stand-in for an API 36 class that Robolectric's wallpaper shadow names; android-all 35 lacks it.
package android.app.wallpaper;

/**
 * Kept empty; the test classpath only needs the class to exist.
 */
public final class WallpaperDescription {
}
