package wellaFen.Fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import models.WallpaperItem;

/**
 * Carries List<WallpaperItem> as a generic type for Gson parsing.
 */
class SwiperFragment$2 extends com.google.gson.reflect.TypeToken<List<WallpaperItem>> {
    public SwiperFragment$2() {
    }
}
