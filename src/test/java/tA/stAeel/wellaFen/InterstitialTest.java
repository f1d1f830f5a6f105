/*
 * Robolectric tests that launch MainActivity with a loaded interstitial, trigger a screen change,
 * then close the placeholder ad with a tap and check which screen follows and how SwiperFragment
 * records the ad. Each test calls launchWithAd first, and the pending screen change runs only once
 * the placeholder is tapped.
 */
package tA.stAeel.wellaFen;

import static org.junit.Assert.*;
import static tA.stAeel.wellaFen.AppJobsTest.*;

import android.app.WallpaperManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adnetworks.Placeholder;
import wellaFen.Fragments.FavoritesFragment;
import wellaFen.Fragments.MainFragment;
import wellaFen.Fragments.SwiperFragment;

/** The real manager's interstitial, loaded from the stand-in networks at launch, shown before each screen and closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * ServiceRegistry.managers is static, so without clearing it a manager registered during one
     * test would still be there at the next launch.
     */
    @After
    public void forgetManagers() {
        com.velvovik.internal.services.ServiceRegistry.managers.clear();
    }

    static ActivityController<MainActivity> launchWithAd() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settleBidding(c.get());
        // Fails here, rather than later in a test, when bidding produced no interstitial.
        assertTrue(c.get().adManager.hasLoadedInterstitial());
        return c;
    }

    /** Taps the network's placeholder screen, which closes the ad. */
    static void closeAd(MainActivity a) {
        // Placeholder.show adds its screen with addContentView, so the decor view is searched for
        // it by tag.
        View ad = a.getWindow().getDecorView().findViewWithTag(Placeholder.TAG);
        assertNotNull(ad);
        click(ad);
    }

    @Test
    public void gridTapShowsAdThenSwiperOpensAsShown() {
        MainActivity a = launchWithAd().get();
        click(row(a.findViewById(R.id.main_rw), 4));
        // The ad now covers the grid, and the swiper has not opened yet.
        assertTrue(top(a) instanceof MainFragment);
        closeAd(a);
        SwiperFragment s = (SwiperFragment) top(a);
        assertTrue(s.getArguments().getBoolean("b_ad_was_shown"));
        assertTrue(s.adShown);
        assertEquals(4, s.currentPosition);
    }

    @Test
    public void adThatFailsToShowWhilePausedStillOpensSwiperAsNotShown() {
        ActivityController<MainActivity> c = launchWithAd();
        c.pause();
        try {
            click(row(c.get().findViewById(R.id.main_rw), 2));
            // No placeholder appears, yet the swiper opens at once with adShown false.
            assertNull(c.get().getWindow().getDecorView().findViewWithTag(Placeholder.TAG));
            SwiperFragment s = (SwiperFragment) top(c.get());
            assertFalse(s.adShown);
            assertEquals(2, s.currentPosition);
        } finally {
            c.resume(); // the ad library's paused flag is shared with later tests
        }
    }

    @Test
    public void favouriteTapShowsAdThenSwiperOpensAsNotShown() {
        // Saved before launch so that the favourites list starts with the two bookmarks in TWO.
        prefs().edit().putString("sh_bookmark_list", TWO).apply();
        MainActivity a = launchWithAd().get();
        click(a.findViewById(R.id.main_fav));
        click(row(a.findViewById(R.id.rv_fav), 1).findViewById(R.id.item_image));
        assertTrue(top(a) instanceof FavoritesFragment);
        closeAd(a);
        SwiperFragment s = (SwiperFragment) top(a);
        // Unlike the grid path, opening from favourites leaves adShown false even though the ad
        // was shown and closed.
        assertFalse(s.adShown);
        assertEquals("image_7", s.wallpapers.get(s.currentPosition).url);
    }

    @Test
    public void settingAWallpaperShowsAdAndStaysOnGrid() throws Exception {
        prefs().edit().putBoolean("shp_switch_position", false).apply();
        MainActivity a = launchWithAd().get();
        MainFragment m = (MainFragment) top(a);
        // Menu, random wallpaper, use-wallpaper, then main screen: this sets the system wallpaper
        // and shows the ad.
        click(a.findViewById(R.id.main_dehaze));
        click(m.menuDialog.findViewById(R.id.dehaze_random_wall));
        click(m.useWallButton);
        click(m.mainScreenButton);
        // The wallpaper is set asynchronously, so the test waits for both the system wallpaper and
        // the loaded image.
        await(() -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null && m.imageLoaded);
        closeAd(a);
        assertSame(m, top(a));
        // Closing the ad keeps the same MainFragment on top and resets imageLoaded.
        assertFalse(m.imageLoaded);
    }
}
