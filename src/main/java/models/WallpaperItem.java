package models;

/**
 * One bundled wallpaper: url is the drawable name (image_N) and name its label (N). The field
 * names are the JSON keys of the saved bookmark list.
 */
public class WallpaperItem {
    /**
     * Resolved by name through getIdentifier, so it must match a drawable resource name exactly.
     */
    public String url;
    public String name;
}
