package wellaFen.Fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import models.WallpaperItem;

/**
 * Carries List<WallpaperItem> as a generic type for Gson parsing.
 */
class MainFragment$3 extends TypeToken<List<WallpaperItem>> {
    public MainFragment$3() {
    }
}
