package appconfig;

/**
 * App build flags; demoMode makes the ad manager run with the demo id.
 */
public final class WallpaperConfig {
    /**
     * Off by default, so the ad manager does not use the demo id.
     */
    public static boolean demoMode = false;
}
