/*
 * Drives MainActivity through its real views under Robolectric, one user job per test. launch
 * builds the activity, waits for its first bidding round and then drops the ad manager, so screens
 * open at once; tests that need an ad install ReadyAd. Helpers click views and then idle the main
 * looper, switch the shadow network on or off, read the bookmark_pref preferences, and poll with
 * await for work finishing on other threads. Preferences last through a test, and the static
 * manager registry is cleared after each one.
 */
package tA.stAeel.wellaFen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.android.gms.tasks.Task;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ads.AdHandle;
import ads.AdListener;
import app.wallpaper.AppUtils;
import handlers.ActionHandler;
import ui.WallpaperPagerAdapter;
import wellaFen.Fragments.FavoritesFragment;
import wellaFen.Fragments.MainFragment;
import wellaFen.Fragments.OurAppsFragment;
import wellaFen.Fragments.SettingsFragment;
import wellaFen.Fragments.SwiperFragment;

/** The app's jobs, each driven from MainActivity through its real views. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Two bookmarks in the JSON shape the tests find under sh_bookmark_list; tests write it there
     * to start with a filled favourites list.
     */
    static final String TWO = "[{\"url\":\"image_3\",\"name\":\"3\"},{\"url\":\"image_7\",\"name\":\"7\"}]";

    /** An interstitial that is always ready and is closed as soon as it shows. */
    static class ReadyAd implements AdHandle {
        /**
         * Counts calls to showRequestedInterstitial, so tests can check an ad was shown exactly
         * once.
         */
        int shown;
        public ActionHandler getEventSource() { return null; }
        public void requestInterstitial() { }
        public boolean hasLoadedInterstitial() { return true; }
        /**
         * Dismissing at once hands control straight back to the listener, so whatever the app does
         * after an ad runs within the same click.
         */
        public void showRequestedInterstitial(Activity a, AdListener l) { shown++; l.onAdDismissed(); }
        public String getManagerId() { return "test"; }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the test here. Idling afterwards runs what the listener posted.
        assertTrue(v.performClick());
        idle();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the keys the tests check live in this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("bookmark_pref", 0);
    }

    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network entries and the active network are cleared first, so no earlier call's
        // state remains. Going online then installs a connected Wi-Fi network as the active one.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setActiveNetworkInfo(null);
        if (on) shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The app opened with its ad manager dropped, so screens open at once unless a test gives it an ad. */
    static MainActivity launch() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // settleBidding reads a.adManager, so it has to run before the field is nulled.
        settleBidding(a);
        a.adManager = null;
        return a;
    }

    /** Waits, with the clock still, until the manager's bidding round (the local auction runs on another thread) settles. */
    static void settleBidding(MainActivity a) {
        idle();
        // This cast expects the manager built at launch to be an AdsInitializer.
        com.velvovik.internal.bidding.BiddingManager bidding =
                ((com.velvovik.internal.impl.AdsInitializer) a.adManager).interstitialUnit.getBiddingManager();
        // A null session is taken as the end of the round.
        await(() -> bidding.session == null);
    }

    @After
    public void forgetManagers() {
        // The registry is static and outlives the test instance; clearing it keeps one test's
        // managers from reaching the next launch.
        com.velvovik.internal.services.ServiceRegistry.managers.clear();
    }

    static Fragment top(MainActivity a) {
        // Whatever fragment currently fills frame_layout, which tells the tests which screen is
        // showing.
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static Bitmap wallpaper(int which) {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which);
    }

    /** Waits for work on other threads (Glide, the wallpaper task) that posts back to the main thread. */
    static void await(java.util.function.BooleanSupplier done) {
        // Up to 1500 rounds of a 20 ms park, about 30 s in all, idling the main looper each round
        // so results posted from other threads are delivered. The final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static Intent started(Activity a) {
        // getNextStartedActivity consumes the intent, so consecutive calls return successive
        // starts.
        return shadowOf(a).getNextStartedActivity();
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 1080x1920 first. A row outside that area would give no holder and throw here.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void launchColoursBarPutsMainFragmentAndBuildsAdManager() {
        // Built directly rather than through launch, so the ad manager made at startup stays in
        // place to be checked.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settleBidding(a);
        assertEquals(a.getColor(R.color.toolbar), a.getWindow().getStatusBarColor());
        assertTrue(top(a) instanceof MainFragment);
        assertEquals("tA.stAeel.wellaFen", a.adManager.getManagerId());
        assertTrue(a.adManager.hasLoadedInterstitial());
        assertSame(a, MainActivity.instance.get());
    }

    @Test
    public void gridListsNewestFirstAndRetryDoesNotDuplicate() {
        // Going offline before launch makes the grid open on its no-internet view and title.
        online(false);
        MainActivity a = launch();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_internet).getVisibility());
        assertEquals(a.getString(R.string.no_internet), text(a, R.id.main_title));
        online(true);
        click(a.findViewById(R.id._no_conn_update));
        // A second retry after going online must not add the list again: the count stays at 154.
        click(a.findViewById(R.id._no_conn_update));
        RecyclerView grid = a.findViewById(R.id.main_rw);
        assertEquals(154, grid.getAdapter().getItemCount());
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Newest first: the item at position 0 is image_154.
        assertEquals("image_154", ((MainFragment) top(a)).wallpaperAdapter.items.get(0).url);
        assertEquals(View.GONE, a.findViewById(R.id.no_internet).getVisibility());
        assertEquals(a.getString(R.string.title_name), text(a, R.id.main_title));
    }

    @Test
    public void openingAWallpaperPassesListPositionAndSize() {
        MainActivity a = launch();
        click(row(a.findViewById(R.id.main_rw), 4));
        SwiperFragment s = (SwiperFragment) top(a);
        // The swiper receives the tapped position and the list size as arguments, and its pager
        // opens at that position.
        assertEquals(4, s.getArguments().getInt("b_position_wall_in_array"));
        assertEquals(154, s.getArguments().getInt("b_size_of_wallpapers_model"));
        assertEquals(4, ((ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
        // Newest first, position 4 holds image_150, which is 154 minus 4.
        assertEquals("image_150", s.wallpapers.get(4).url);
        assertEquals(a.getString(R.string.app_name), text(a, R.id.swiper_title));
    }

    @Test
    public void openingOfflineToastsAndStaysOnGrid() {
        MainActivity a = launch();
        online(false);
        // Connectivity was dropped after the grid loaded, so the tap is refused with a toast
        // instead of opening the swiper, and the title switches to the no-internet text.
        click(row(a.findViewById(R.id.main_rw), 0));
        assertTrue(top(a) instanceof MainFragment);
        assertEquals(a.getString(R.string.need_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.no_internet), text(a, R.id.main_title));
    }

    @Test
    public void swiperBookmarksUpToTwelveSavesOnStopAndGoesBack() {
        MainActivity a = launch();
        click(row(a.findViewById(R.id.main_rw), 0));
        SwiperFragment s = (SwiperFragment) top(a);
        click(a.findViewById(R.id.fav_btn));
        assertTrue(s.isBookmarked());
        click(a.findViewById(R.id.swiper_back));
        assertTrue(top(a) instanceof MainFragment);
        // Leaving the swiper has saved the bookmark; image_154 is the wallpaper in row 0.
        assertTrue(prefs().getString("sh_bookmark_list", "").contains("\"url\":\"image_154\""));
        click(row(a.findViewById(R.id.main_rw), 1));
        s = (SwiperFragment) top(a);
        // Eleven more wallpapers on top of the saved one bring the list to its cap of 12.
        for (int i = 0; i < 11; i++) s.bookmarks.add(s.wallpapers.get(20 + i));
        click(a.findViewById(R.id.fav_btn));
        // At 12 the tap adds nothing and shows the no-place toast.
        assertEquals(12, s.bookmarks.size());
        assertEquals(a.getString(R.string.no_place_in_favorites), ShadowToast.getTextOfLatestToast());
        online(false);
        s.bookmarks.remove(0);
        click(a.findViewById(R.id.fav_btn));
        // After one removal there is room, but offline the tap is refused with the need-internet
        // toast, and the size stays 11.
        assertEquals(11, s.bookmarks.size());
        assertEquals(a.getString(R.string.need_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setFromSwiperPageAppliesOrOpensCrop() throws Exception {
        // With shp_switch_position false the set buttons apply the wallpaper directly; with it
        // true they open the crop dialog first.
        prefs().edit().putBoolean("shp_switch_position", false).apply();
        MainActivity a = launch();
        click(row(a.findViewById(R.id.main_rw), 0));
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        // The pager's first child is its inner RecyclerView, and row 0 of it is the open page.
        View page = row((RecyclerView) pager.getChildAt(0), 0);
        click(page.findViewById(R.id.item_lock));
        await(() -> wallpaper(WallpaperManager.FLAG_LOCK) != null);
        // The lock button sets only the lock-screen wallpaper.
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        prefs().edit().putBoolean("shp_switch_position", true).apply();
        click(page.findViewById(R.id.item_home));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.crop_imageVew) != null);
        // The crop dialog opened from the home button is labelled for the main screen.
        assertEquals(a.getString(R.string.main_screen), text(ShadowDialog.getLatestDialog(), R.id.d_cropBtnText));
    }

    @Test
    public void reviewIsPromptedAfterFortyEightHoursWhenNoAdFollows() {
        // The first start is set 49 hours back, one hour past 48, along with direct setting and
        // two bookmarks.
        prefs().edit().putLong("sh_time_first_start", System.currentTimeMillis() - 49L * 3600 * 1000)
                .putBoolean("shp_switch_position", false).putString("sh_bookmark_list", TWO).apply();
        MainActivity a = launch();
        a.adManager = new ReadyAd();
        click(a.findViewById(R.id.main_fav));
        click(row(a.findViewById(R.id.rv_fav), 0).findViewById(R.id.item_image));
        SwiperFragment s = (SwiperFragment) top(a);
        // Opening from favourites, even with an ad ready, arms the review prompt and records no ad
        // as shown.
        assertTrue(s.reviewPrompt);
        assertFalse(s.adShown);
        final int[] launched = {0};
        s.reviewManager = new FakeReviewManager(a) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0]++;
                return super.launchReviewFlow(activity, info);
            }
        };
        // getResult is read at once, so the fake's review request must already be complete.
        s.reviewInfo = s.reviewManager.requestReviewFlow().getResult();
        // Delivering a ready bitmap to the page listener triggers the review flow, launched
        // exactly once.
        WallpaperPagerAdapter.pageListener.onBitmapReady(Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888), 0);
        assertEquals(1, launched[0]);
    }

    @Test
    public void favouritesOpenRemoveDeleteAllUndoAndBack() {
        prefs().edit().putString("sh_bookmark_list", TWO).apply();
        MainActivity a = launch();
        click(a.findViewById(R.id.main_fav));
        FavoritesFragment f = (FavoritesFragment) top(a);
        // The count text carries a trailing space.
        assertEquals("2 ", text(a, R.id.fav_quantity));
        RecyclerView list = a.findViewById(R.id.rv_fav);
        click(row(list, 0).findViewById(R.id.item_remove));
        assertEquals("1 ", text(a, R.id.fav_quantity));
        // The first delete-all tap leaves the list unchanged; the second empties it.
        click(a.findViewById(R.id.fav_delete_all));
        assertEquals(1, f.bookmarks.size());
        click(a.findViewById(R.id.fav_delete_all));
        assertEquals("0 ", text(a, R.id.fav_quantity));
        // Pressing the snackbar action undoes the delete-all, bringing the list back to one
        // bookmark.
        f.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(1, f.bookmarks.size());
        ReadyAd ad = new ReadyAd();
        a.adManager = ad;
        click(row(list, 0).findViewById(R.id.item_image));
        // Opening a favourite with ReadyAd installed shows the interstitial once on the way to the
        // swiper.
        assertEquals(1, ad.shown);
        SwiperFragment s = (SwiperFragment) top(a);
        assertEquals(a.getString(R.string.favorite), text(a, R.id.swiper_title));
        // image_3 was removed earlier, so the remaining favourite is image_7.
        assertEquals("image_7", s.wallpapers.get(s.currentPosition).url);
        click(a.findViewById(R.id.swiper_back));
        click(a.findViewById(R.id.fav_back));
        assertTrue(top(a) instanceof MainFragment);
        assertTrue(prefs().getString("sh_bookmark_list", "").contains("image_7"));
    }

    @Test
    public void emptyFavouritesShowEmptyViewAndSetFromRowApplies() throws Exception {
        MainActivity a = launch();
        click(a.findViewById(R.id.main_fav));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fav_empty).getVisibility());
        assertEquals("0 ", text(a, R.id.fav_quantity));
        // Favourites is closed and reopened after the bookmarks are written, so the screen shows
        // them.
        click(a.findViewById(R.id.fav_back));
        prefs().edit().putString("sh_bookmark_list", TWO).putBoolean("shp_switch_position", false).apply();
        click(a.findViewById(R.id.main_fav));
        click(row(a.findViewById(R.id.rv_fav), 0).findViewById(R.id.item_image));
        click(a.findViewById(R.id.swiper_back));
        ReadyAd ad = new ReadyAd();
        a.adManager = ad;
        click(row(a.findViewById(R.id.rv_fav), 1).findViewById(R.id.item_home));
        // With direct setting, the home button on a row sets only the home-screen wallpaper, shows
        // the ad once and stays on favourites.
        await(() -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
        assertEquals(1, ad.shown);
        assertTrue(top(a) instanceof FavoritesFragment);
    }

    @Test
    public void menuRandomWallpaperDrawsWithoutRepeatsAndTogglesFavourite() {
        MainActivity a = launch();
        click(a.findViewById(R.id.main_dehaze));
        MainFragment m = (MainFragment) top(a);
        assertTrue(m.menuDialog.isShowing());
        click(m.menuDialog.findViewById(R.id.dehaze_random_wall));
        assertTrue(m.randomWallDialog.isShowing());
        // The random-wallpaper dialog is titled with one of the AppUtils kaomojis.
        assertTrue(AppUtils.getKaomojis().contains(m.randomWallTitle.getText().toString()));
        java.util.Set<Object> seen = new java.util.HashSet<>();
        // The 154 draws, one per tap on the image, must all differ, so every wallpaper comes up
        // once before any repeats.
        for (int i = 0; i < 154; i++) {
            assertTrue(seen.add(((models.WallpaperItem) m.currentRandom.get(0)).url));
            m.randomWallImage.performClick();
        }
        // The kaomoji list's size after the draws, to compare with what is saved when the fragment
        // is detached.
        int left = m.kaomojiList.size();
        click(m.randomFavImage);
        assertEquals(1, m.favorites.size());
        // The favourite toggle adds the current random wallpaper and stores it at once; a second
        // tap removes it.
        assertTrue(prefs().getString("sh_bookmark_list", "").contains(((models.WallpaperItem) m.currentRandom.get(0)).url));
        click(m.randomFavImage);
        assertEquals(0, m.favorites.size());
        click(m.backRandomButton);
        assertFalse(m.randomWallDialog.isShowing());
        a.getSupportFragmentManager().beginTransaction().detach(m).commitNow();
        // Detaching the fragment saves the kaomoji list. More than 2 characters means more than an
        // empty JSON array, and its size must match the one taken before.
        assertTrue(prefs().getString("sh_kaomoji_list", "").length() > 2);
        assertEquals(left, new com.google.gson.Gson().fromJson(prefs().getString("sh_kaomoji_list", ""), java.util.List.class).size());
    }

    @Test
    public void useWallpaperSheetCropsByDefaultAndSavesCropSwitch() throws Exception {
        MainActivity a = launch();
        MainFragment m = (MainFragment) top(a);
        click(a.findViewById(R.id.main_dehaze));
        click(m.menuDialog.findViewById(R.id.dehaze_random_wall));
        click(m.useWallButton);
        assertTrue(m.useWallDialog.isShowing());
        // The crop option turns the crop switch off in preferences.
        click(m.cropOption);
        assertFalse(prefs().getBoolean("shp_switch_position", true));
        click(m.downloadButton);
        // Download closes the sheet once the background work finishes.
        await(() -> !m.useWallDialog.isShowing());
        prefs().edit().putBoolean("shp_switch_position", true).apply();
        click(m.mainScreenButton);
        // With crop on again, the main-screen button opens the crop dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.crop_imageVew) != null);
    }

    @Test
    public void menuRateShareWriteAndSettings() {
        MainActivity a = launch();
        MainFragment m = (MainFragment) top(a);
        click(m.rateUsButton);
        // Rate-us opens the app's Play Store page by package name and thanks the user with a
        // toast.
        assertEquals("https://play.google.com/store/apps/details?id=tA.stAeel.wellaFen", started(a).getDataString());
        assertEquals(a.getString(R.string.you_are_best), ShadowToast.getTextOfLatestToast());
        click(m.shareButton);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnRecom));
        // Share goes through a chooser; the wrapped intent carries the invitation text followed by
        // a link.
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(a.getString(R.string.invitation).trim() + " https:"));
        click(m.writeUsButton);
        Dialog write = ShadowDialog.getLatestDialog();
        click(write.findViewById(R.id.btnStory));
        assertEquals(Intent.ACTION_VIEW, started(a).getAction());
        click(write.findViewById(R.id.btnEmail));
        // Email also goes through a chooser; the wrapped intent has a bare mailto and a body that
        // includes the version code.
        Intent mail = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("VERSION CODE: 1"));
        click(m.settingsButton);
        assertTrue(top(a) instanceof SettingsFragment);
    }

    @Test
    public void settingsRestoreAndSaveCropChoiceByPosition() {
        MainActivity a = launch();
        click(((MainFragment) top(a)).settingsButton);
        RadioGroup crop = a.findViewById(R.id.rg_cropSett);
        // With nothing saved, the first crop option is checked.
        assertEquals(crop.getChildAt(0).getId(), crop.getCheckedRadioButtonId());
        crop.check(crop.getChildAt(2).getId());
        click(a.findViewById(R.id.rb_ran_use));
        // Tapping the random-use option shows the not-initialised toast.
        assertEquals(a.getString(R.string.not_initialized), ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.sett_back));
        assertTrue(top(a) instanceof MainFragment);
        // Back saves the checked crop option by its position, 2, and choosing the third option
        // switches direct cropping off.
        assertEquals(2, prefs().getInt("shp_radio_button_crop_position", 0));
        assertFalse(prefs().getBoolean("shp_switch_position", true));
        click(((MainFragment) top(a)).settingsButton);
        crop = a.findViewById(R.id.rg_cropSett);
        // Reopening restores the third option, and the random group keeps its first.
        assertEquals(crop.getChildAt(2).getId(), crop.getCheckedRadioButtonId());
        RadioGroup random = a.findViewById(R.id.rg_random_wallSett);
        assertEquals(random.getChildAt(0).getId(), random.getCheckedRadioButtonId());
    }

    @Test
    public void ourAppsFillSheetOpenLinksAndEnlarge() {
        MainActivity a = launch();
        click(a.findViewById(R.id.our_apps_btn));
        OurAppsFragment o = (OurAppsFragment) top(a);
        click(a.findViewById(R.id.our_apps_wolf_walls));
        // Each app button fills the bottom sheet; for this app the eighth image slot stays hidden.
        assertTrue(o.ourAppsSheet.isShowing());
        assertEquals(a.getString(R.string.title_app_wolf_walls), o.appName.getText().toString());
        assertEquals(View.GONE, o.appImages[7].getVisibility());
        click(a.findViewById(R.id.our_apps_gladiator_walls));
        click(a.findViewById(R.id.our_apps_true_or_false));
        assertEquals(View.VISIBLE, o.enlargedImages[4].getVisibility());
        click(o.ourAppsSheet.findViewById(R.id.download_app_1));
        // The download button opens the link currently held in appLink.
        assertEquals(o.appLink, started(a).getDataString());
        click(a.findViewById(R.id.our_apps_wolf_walls));
        assertEquals(View.GONE, o.appImages[7].getVisibility());
        click(a.findViewById(R.id.our_apps_true_or_false));
        click(a.findViewById(R.id.our_apps_vlad_a4));
        assertEquals(View.GONE, o.appImages[5].getVisibility());
        click(a.findViewById(R.id.our_apps_true_or_false));
        // PromoClickListener with 9 is called directly with a null view; it leaves the same slot
        // hidden and a link ending in wallpapersa4.
        new wellaFen.Fragments.PromoClickListener(o, 9).onClick(null);
        assertEquals(View.GONE, o.appImages[5].getVisibility());
        assertTrue(o.appLink.endsWith("wallpapersa4"));
        click(a.findViewById(R.id.our_app_download_glent));
        assertTrue(started(a).getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        click(o.appImages[3]);
        // Tapping a preview image opens the enlarge dialog, and tapping its container closes it.
        assertTrue(o.enlargeDialog.isShowing());
        click(o.enlargeDialog.findViewById(R.id.our_app_container));
        assertFalse(o.enlargeDialog.isShowing());
        click(a.findViewById(R.id.our_apps_back));
        assertTrue(top(a) instanceof MainFragment);
    }

    @Test
    public void cropButtonSetsCroppedImageAndShowsAdWhenAsked() throws Exception {
        MainActivity a = launch();
        ReadyAd ad = new ReadyAd();
        a.adManager = ad;
        MainFragment m = (MainFragment) top(a);
        View root = a.findViewById(R.id.frame_layout);
        // Passing 1 labels the crop button for the lock screen, and true asks for an ad when
        // cropping.
        AppUtils.showCropDialog(a, root, 1, Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888), true, m.deferredAction);
        Dialog crop = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.lock_screen), text(crop, R.id.d_cropBtnText));
        // The crop view is measured and laid out so it has a size when the crop is taken.
        crop.findViewById(R.id.crop_imageVew).measure(540, 960);
        crop.findViewById(R.id.crop_imageVew).layout(0, 0, 540, 960);
        click(crop.findViewById(R.id.d_cropBtn));
        assertFalse(crop.isShowing());
        assertEquals(1, ad.shown);
        // Cropping closes the dialog, shows the ad once and sets the lock-screen wallpaper off the
        // main thread.
        await(() -> wallpaper(WallpaperManager.FLAG_LOCK) != null);
    }
}
