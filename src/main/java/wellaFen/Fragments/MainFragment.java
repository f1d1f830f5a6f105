/*
 * Shows a grid of bundled wallpapers and drives a random-wallpaper dialog, a menu sheet and a
 * set-as-wallpaper sheet. onViewCreated creates the lists, preferences, Gson, Bundle, animations
 * and the three dialogs, fills the grid through loadWallpapers and binds MainClickListener
 * instances, each with its own action code, which read and change this fragment's public fields.
 * The random flow draws from randomPool without repeats until the pool runs out, then refills it
 * from allWallpapers, and rebinds the set-as-wallpaper buttons to the drawn item. Favorites and
 * the remaining kaomoji list persist as JSON in the bookmark_pref preferences, the kaomoji list
 * being written in onStop.
 */
package wellaFen.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import adapters.WallpaperAdapter;
import listeners.OnWallpaperClickListener;
import models.WallpaperItem;
import app.wallpaper.AppUtils;

import tA.stAeel.wellaFen.MainActivity;
import tA.stAeel.wellaFen.R;

/**
 * Acts as the grid's click callback: it passes itself to WallpaperAdapter, which receives
 * onWallpaperClick calls with the tapped position.
 */
public class MainFragment extends Fragment implements OnWallpaperClickListener {
    public LinearLayout downloadButton;
    public LinearLayout settingsButton;
    public RelativeLayout cropOption;
    public TextView titleText;
    public TextView randomWallTitle;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView wallpaperList;
    public Gson gson;
    public Bundle args;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * Backing list handed to WallpaperAdapter; loadWallpapers changes it in place rather than
     * replacing it, so the adapter keeps seeing the same object.
     */
    public ArrayList allWallpapers;
    public ImageButton dehazeButton;
    public ImageButton favButton;
    public ImageButton ourAppsButton;
    public ImageButton backRandomButton;
    public ImageButton useWallButton;
    /**
     * Recreated in every onStart and handed to showAd and to the crop dialog.
     */
    public DeferredAction deferredAction;
    public Animation loadingAnimation;
    public ImageView randomWallImage;
    public ImageView randomFavImage;
    public Animation fadeAnimation;
    public LinearLayout randomWallButton;
    public LinearLayout shareButton;
    public LinearLayout rateUsButton;
    public LinearLayout writeUsButton;
    public SwitchCompat cropSwitch;
    /**
     * Cleared on each grid click and set by WallpaperLoadTarget once a bitmap arrives.
     */
    public boolean imageLoaded = false;
    /**
     * Set when showRandomWallpaper fails; the next successful loadWallpapers then retries the draw
     * and clears it.
     */
    public boolean randomPending;
    public LinearLayout noInternetLayout;
    public Button retryButton;
    public Button noConnFavButton;
    /**
     * Raw list of WallpaperItem, stored as JSON under sh_bookmark_list; the favorite toggle adds
     * only while it holds fewer than 12.
     */
    public List favorites;
    public List kaomojiList;
    public BottomSheetDialog menuDialog;
    public BottomSheetDialog useWallDialog;
    public Dialog randomWallDialog;
    public LinearLayout mainScreenButton;
    public LinearLayout lockScreenButton;
    public LinearLayout bothScreensButton;
    /**
     * Wallpapers not yet drawn in the current cycle; each draw removes one, and an empty pool is
     * refilled from allWallpapers.
     */
    public ArrayList randomPool;
    /**
     * Holds only the last drawn item, at index 0, in the list form that isFavorite takes.
     */
    public ArrayList currentRandom;
    /**
     * Written by isFavorite on a match and read by the favorite toggle to remove that entry.
     */
    public int favoriteIndex;
    public int position;

    @Override
    public final void onWallpaperClick(int position) {
        // The position is stored before any branch runs, even when no navigation follows.
        this.position = position;
        imageLoaded = false;
        if (AppUtils.isNetworkAvailable(requireContext())) {
            // With a loaded interstitial the ad is shown with deferredAction, and this method does
            // not open SwiperFragment itself.
            if (((MainActivity) requireActivity()).adManager != null && ((MainActivity) requireActivity()).adManager.hasLoadedInterstitial()) {
                ((MainActivity) requireActivity()).showAd(deferredAction);
            } else {
                // Passes the whole list as JSON plus the tapped index and the list size; for
                // example, with 154 wallpapers and a tap on the first cell,
                // b_position_wall_in_array is 0 and b_size_of_wallpapers_model is 154.
                args.putString("b_wallpapers_model", gson.toJson(allWallpapers));
                args.putInt("b_position_wall_in_array", position);
                args.putInt("b_size_of_wallpapers_model", allWallpapers.size());

                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                supportFragmentManager.beginTransaction().replace(R.id.frame_layout, SwiperFragment.class, args)
                        .setReorderingAllowed(true).addToBackStack(null).commit();
            }
        } else {
            // Offline: a long toast, and both the main title and the random-dialog title show the
            // no-internet text.
            AppUtils.showToast(requireContext(), getString(R.string.need_internet), true).show();
            titleText.setAnimation(loadingAnimation);
            titleText.setText(getString(R.string.no_internet));
            randomWallTitle.setText(R.string.no_internet);
        }
    }

    /**
     * Rebuilds the grid from drawable names only when the network check passes, and otherwise
     * shows the no-connection layout and leaves the list as it was.
     */
    public final void loadWallpapers() {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            titleText.setText(R.string.loading);
            randomWallTitle.setText(R.string.loading);
            noInternetLayout.setVisibility(View.GONE);
            // Clearing first keeps a retry from appending a second copy of the list.
            allWallpapers.clear();

            ArrayList allWallpapers = this.allWallpapers;
            ArrayList tempArray = new ArrayList();
            // Wallpapers are bundled as drawables named image_1 to image_154
            for (int i = 1; i < 155; i++) {
                WallpaperItem wallpaperItem = new WallpaperItem();
                wallpaperItem.url = "image_" + i;
                // name holds only the number, so url image_7 has name 7; isFavorite compares both
                // fields.
                wallpaperItem.name = "" + i;
                tempArray.add(wallpaperItem);
            }
            allWallpapers.addAll(tempArray);

            // After the reverse, index 0 is image_154 and index 153 is image_1, so the grid starts
            // with the highest number.
            Collections.reverse(allWallpapers);
            wallpaperAdapter.notifyDataSetChanged();
            titleText.setText(getString(R.string.title_name));
            titleText.setAnimation(loadingAnimation);

            // A random draw that failed earlier is retried here, once the list is filled.
            if (randomPending) {
                showRandomWallpaper();
                randomPending = false;
            }
        } else {
            titleText.setText(R.string.no_internet);
            randomWallTitle.setText(R.string.no_internet);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans every favorite and compares name and url with the item at index 0 of the given list,
     * setting favoriteIndex on each match. The loop does not stop at the first hit, so with
     * duplicates favoriteIndex ends at the last match; with no match it keeps its old value. An
     * empty argument throws IndexOutOfBoundsException once favorites holds at least one entry.
     */
    public final boolean isFavorite(ArrayList currentRandom) {
        boolean isFavorite = false;

        for (int i = 0; i < favorites.size(); i++) {
            if (((WallpaperItem) favorites.get(i)).name.equals(((WallpaperItem) currentRandom.get(0)).name) &&
                    ((WallpaperItem) favorites.get(i)).url.equals(((WallpaperItem) currentRandom.get(0)).url)) {
                isFavorite = true;
                favoriteIndex = i;
            }
        }

        return isFavorite;
    }

    /**
     * Draws one wallpaper and one kaomoji at random, each removed from its list so neither repeats
     * until the list is used up, shows both in the random dialog and rebinds the four
     * use-wallpaper buttons to the drawn drawable name. Any exception is caught and sets
     * randomPending; for example, an empty allWallpapers leaves the pool empty and nextInt(0)
     * throws.
     */
    public final void showRandomWallpaper() {
        if (AppUtils.isNetworkAvailable(requireContext())) {
            try {
                Random random = new Random();
                // The pool is refilled only when empty: with 154 wallpapers, 154 draws show each
                // one once before the refill.
                if (randomPool.isEmpty()) {
                    randomPool.addAll(allWallpapers);
                }
                // An exhausted kaomoji list is replaced by a new list built from
                // AppUtils.getKaomojis().
                if (kaomojiList.isEmpty()) {
                    kaomojiList = new ArrayList(AppUtils.getKaomojis());
                }
                int poolIndex = random.nextInt(randomPool.size());
                int kaomojiPosition = random.nextInt(kaomojiList.size());

                // currentRandom is reused, so it always holds just this draw.
                currentRandom.clear();
                currentRandom.add(randomPool.get(poolIndex));

                if (isFavorite(currentRandom)) {
                    randomFavImage.setImageResource(R.drawable.ic_favorite);
                } else {
                    randomFavImage.setImageResource(R.drawable.ic_favorite_border);
                }

                randomWallTitle.setAnimation(fadeAnimation);
                randomWallTitle.setText((CharSequence) kaomojiList.get(kaomojiPosition));
                randomWallImage.startAnimation(fadeAnimation);
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(requireContext().getApplicationContext());
                // getIdentifier maps the stored name, such as image_7, to a drawable resource id
                // in this package; Glide then loads that id with a 10000 ms timeout.
                Integer drawableId = requireContext()
                        .getResources()
                        .getIdentifier(((WallpaperItem)
                                randomPool.get(poolIndex)).url, "drawable", requireContext().getPackageName());
                requestManager.load(drawableId).timeout(10000).into(randomWallImage);
                String drawableName = ((WallpaperItem) randomPool.get(poolIndex)).url;
                // Fresh listeners each draw capture this draw's drawable name; codes 0 to 3 go to
                // the main-screen, lock-screen, both-screens and download buttons.
                mainScreenButton.setOnClickListener(new WallpaperOptionClickListener(this, drawableName, mainScreenButton, 0));
                lockScreenButton.setOnClickListener(new WallpaperOptionClickListener(this, drawableName, lockScreenButton, 1));
                bothScreensButton.setOnClickListener(new WallpaperOptionClickListener(this, drawableName, bothScreensButton, 2));
                downloadButton.setOnClickListener(new WallpaperOptionClickListener(this, drawableName, downloadButton, 3));

                // Entries are removed only after every use of poolIndex, because removing shifts
                // the indices.
                randomPool.remove(poolIndex);
                kaomojiList.remove(kaomojiPosition);
            } catch (Exception e) {
                // One catch covers list, view and image-loading failures alike; the dialog keeps
                // whatever it showed before.
                randomPending = true;
            }
        } else {
            AppUtils.showToast(requireContext(), getString(R.string.need_internet), false).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Every required child view must be present in the inflated layout
        int id = R.id._no_conn_update;
        // id is advanced before each lookup, so a failed check still names the view that was
        // missing; if main_fav is absent, the exception names main_fav.
        if ((Button) view.findViewById(R.id._no_conn_update) != null) {
            id = R.id.banner_ad_view;
            if ((BannerAdView) view.findViewById(R.id.banner_ad_view) != null) {
                id = R.id.main_dehaze;
                if ((ImageButton) view.findViewById(R.id.main_dehaze) != null) {
                    id = R.id.main_fav;
                    if ((ImageButton) view.findViewById(R.id.main_fav) != null) {
                        id = R.id.main_rw;
                        if ((RecyclerView) view.findViewById(R.id.main_rw) != null) {
                            id = R.id.main_title;
                            if ((TextView) view.findViewById(R.id.main_title) != null) {
                                id = R.id.main_toolbar;
                                if ((RelativeLayout) view.findViewById(R.id.main_toolbar) != null) {
                                    id = R.id.no_conn_to_fav;
                                    if ((Button) view.findViewById(R.id.no_conn_to_fav) != null) {
                                        id = R.id.no_internet;
                                        if ((LinearLayout) view.findViewById(R.id.no_internet) != null) {
                                            id = R.id.our_apps_btn;
                                            if ((ImageButton) view.findViewById(R.id.our_apps_btn) != null) {
                                                // Returned only when all ten lookups succeed; the
                                                // cast needs the root of fragment_main to be a
                                                // RelativeLayout.
                                                return (RelativeLayout) view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package-qualified name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // A new DeferredAction with action 1 is created on each start; onWallpaperClick and
        // WallpaperLoadTarget pass this field on.
        deferredAction = new DeferredAction(this, 1);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The list saved here is what remains after draws removed the shown entries, and the
        // random-dialog branch of MainClickListener reloads it, so a later session continues from
        // that remainder.
        String kaomojiListJson = gson.toJson(kaomojiList);
        prefsEditor.putString("sh_kaomoji_list", kaomojiListJson).apply();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lists are created anew for each view, so favorites and kaomojis stay empty until the
        // random dialog reloads them from preferences.
        allWallpapers = new ArrayList<>();
        randomPool = new ArrayList<>();
        favorites = new ArrayList<>();
        currentRandom = new ArrayList<>();
        kaomojiList = new ArrayList<>();
        wallpaperAdapter = new WallpaperAdapter(requireActivity(), allWallpapers, this);
        wallpaperList = view.findViewById(R.id.main_rw);
        wallpaperList.setHasFixedSize(false);
        // Three columns, scrolling vertically, with cells of varying height.
        wallpaperList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        wallpaperList.setAdapter(wallpaperAdapter);
        // bookmark_pref also holds the crop switch and crop radio values read by the listeners and
        // WallpaperLoadTarget.
        prefs = requireActivity().getSharedPreferences("bookmark_pref", Activity.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        dehazeButton = view.findViewById(R.id.main_dehaze);
        favButton = view.findViewById(R.id.main_fav);
        titleText = view.findViewById(R.id.main_title);
        ourAppsButton = view.findViewById(R.id.our_apps_btn);
        noInternetLayout = view.findViewById(R.id.no_internet);
        retryButton = view.findViewById(R.id._no_conn_update);
        noConnFavButton = view.findViewById(R.id.no_conn_to_fav);
        args = new Bundle();
        gson = new Gson();
        loadingAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.loading);
        fadeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.alpha);
        menuDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        View menuSheetView = LayoutInflater.from(requireContext().getApplicationContext()).inflate(R.layout.dialog_dehaze, view.findViewById(R.id.bottomSheetContainer));
        menuDialog.setContentView(menuSheetView);
        randomWallButton = menuSheetView.findViewById(R.id.dehaze_random_wall);
        rateUsButton = menuDialog.findViewById(R.id.dehaze_rate_us);
        shareButton = menuDialog.findViewById(R.id.dehaze_share);
        writeUsButton = menuDialog.findViewById(R.id.dehaze_write_us);
        settingsButton = menuDialog.findViewById(R.id.dehaze_settings);
        randomWallDialog = new Dialog(requireContext(), R.style.BottomSheetDialogTheme);
        View randomSheetView = LayoutInflater.from(requireContext().getApplicationContext()).inflate(R.layout.dialog_random_wall, view.findViewById(R.id.dialog_container));
        randomWallDialog.setContentView(randomSheetView);
        randomWallImage = randomWallDialog.findViewById(R.id.d_random_wall);
        randomWallTitle = randomWallDialog.findViewById(R.id.d_main_title);
        randomFavImage = randomWallDialog.findViewById(R.id.d_random_fav);
        backRandomButton = randomWallDialog.findViewById(R.id.d_back_random);
        useWallButton = randomWallDialog.findViewById(R.id.d_use_wall);
        useWallDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        View useWallSheetView = LayoutInflater.from(requireContext().getApplicationContext()).inflate(R.layout.dialog_use_wall, view.findViewById(R.id.bottomSheetContainer));
        useWallDialog.setContentView(useWallSheetView);
        cropOption = useWallDialog.findViewById(R.id.crop);
        cropSwitch = useWallDialog.findViewById(R.id.crop_switch);
        mainScreenButton = useWallDialog.findViewById(R.id.main_screen);
        lockScreenButton = useWallDialog.findViewById(R.id.lock_screen);
        bothScreensButton = useWallDialog.findViewById(R.id.both_screen);
        downloadButton = useWallDialog.findViewById(R.id.download);

        // Below API level 24 (N) the lock-screen and both-screens options are hidden, leaving main
        // screen and download.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            lockScreenButton.setVisibility(View.GONE);
            bothScreensButton.setVisibility(View.GONE);
        }

        shareButton.setOnClickListener(new MenuClickListener(this, view, 0));
        writeUsButton.setOnClickListener(new MenuClickListener(this, view, 1));

        // loadWallpapers runs before these listeners are set; its offline branch shows the
        // no-connection layout whose retry button is wired just after.
        loadWallpapers();
        // Codes map to MainClickListener branches: 0 retry, 4 and 2 favorites, 5 menu, 6 crop
        // toggle, 7 open random dialog, 8 next draw, 9 favorite toggle, 10 close random dialog, 11
        // use sheet, 12 rate, 1 settings, 3 OurAppsFragment.
        retryButton.setOnClickListener(new MainClickListener(this, 0));
        noConnFavButton.setOnClickListener(new MainClickListener(this, 4));
        dehazeButton.setOnClickListener(new MainClickListener(this, 5));
        cropOption.setOnClickListener(new MainClickListener(this, 6));
        randomWallButton.setOnClickListener(new MainClickListener(this, 7));
        randomWallImage.setOnClickListener(new MainClickListener(this, 8));
        randomFavImage.setOnClickListener(new MainClickListener(this, 9));
        backRandomButton.setOnClickListener(new MainClickListener(this, 10));
        useWallButton.setOnClickListener(new MainClickListener(this, 11));
        rateUsButton.setOnClickListener(new MainClickListener(this, 12));
        settingsButton.setOnClickListener(new MainClickListener(this, 1));
        favButton.setOnClickListener(new MainClickListener(this, 2));
        ourAppsButton.setOnClickListener(new MainClickListener(this, 3));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
