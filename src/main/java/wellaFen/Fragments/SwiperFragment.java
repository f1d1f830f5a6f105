/*
 * Full-screen pager over a list of wallpapers passed in as JSON through the fragment arguments,
 * with a favorite toggle and a back button. The bookmark list is read from the "bookmark_pref"
 * file when the view is created, changed in memory by SwiperClickListener, and written back in
 * onStop. Page scrolls keep currentPosition up to date, and isBookmarked reads it to choose the
 * heart icon. A first-start timestamp in the same file decides reviewPrompt, while a Play review
 * request fills reviewInfo asynchronously through ReviewCompleteListener.
 */
package wellaFen.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch.DispatchTask;
import models.WallpaperItem;
import ui.WallpaperPagerAdapter;
import tA.stAeel.wellaFen.R;

public class SwiperFragment extends Fragment {
    public Gson gson;

    public ViewPager2 viewPager;
    public List<WallpaperItem> wallpapers;

    public Animation favAnimation;
    public TextView titleView;
    public ImageView favButton;
    public ImageButton backButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public WallpaperPagerAdapter adapter;

    /**
     * The page the pager opens on, taken from the arguments.
     */
    public int wallPosition;
    /**
     * Updated by onPageScrolled; every bookmark check compares against the wallpaper at this
     * index.
     */
    public int currentPosition;
    /**
     * Written only by isBookmarked, and it holds the index of the matching bookmark whenever that
     * method returns true.
     */
    public int bookmarkIndex;

    public boolean fromFavorites;
    public boolean adShown;

    public List<WallpaperItem> bookmarks;

    /**
     * Stays null until the review request completes successfully.
     */
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * Once set to true it is never reset in this class for the life of the instance.
     */
    public boolean reviewPrompt = false;
    public DeferredAction adCallback;

    public final static int DEFAULT_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_swiper, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.view_pager);
        favButton = view.findViewById(R.id.fav_btn);
        titleView = view.findViewById(R.id.swiper_title);
        gson  = new Gson();
        prefs = requireActivity().getSharedPreferences("bookmark_pref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        backButton = view.findViewById(R.id.swiper_back);
        favAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.alpha);

        wallpapers = new ArrayList<>();

        // getArguments() must not be null here, so the caller has to supply a bundle. If the ad
        // flag is missing it defaults to true.
        wallPosition = getArguments().getInt("b_position_wall_in_array", DEFAULT_POSITION);
        adShown = getArguments().getBoolean("b_ad_was_shown", true);
        currentPosition = wallPosition;

        titleView.setText(getArguments().getString("b_name_of_title_swiper", getString(R.string.app_name)));
        fromFavorites = getArguments().getBoolean("b_from_fav", false);

        String wallpapersJson = getArguments().getString("b_wallpapers_model");
        Type type = new TypeToken<ArrayList<WallpaperItem>>() {}.getType();
        wallpapers = gson.fromJson(wallpapersJson, type);

        adapter = new WallpaperPagerAdapter(requireContext(), wallpapers);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the page without the slide animation.
        viewPager.setCurrentItem(wallPosition, false);


        viewPager.registerOnPageChangeCallback(new OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // This callback fires repeatedly while a swipe is in progress, so the position and
                // the icon change as the page moves, not only when it settles.
                currentPosition = position;

                // Reads "sh_time_first_start", written below on the first run.
                if (prefs.getLong("sh_time_first_start", DEFAULT_POSITION) > 0) {

                    // The interval is in milliseconds: 172800000 ms is 48 hours. For example, with
                    // a first start at time T, a scroll at T plus 49 hours sets reviewPrompt.
                    long timeInterval = 172800000;

                    if (!reviewPrompt)
                        reviewPrompt = prefs.getLong("sh_time_first_start", DEFAULT_POSITION) + timeInterval < System.currentTimeMillis();
                }
                if (isBookmarked()) {
                    favButton.setImageResource(R.drawable.ic_favorite);
                } else {
                    favButton.setImageResource(R.drawable.ic_favorite_border);

                }
            }
        });

        // When the key is absent the default is an empty string, for which Gson returns null; the
        // check below replaces that with an empty list.
        String json = prefs.getString("sh_bookmark_list", "");
        Type type2 = new TypeToken<ArrayList<WallpaperItem>>() {}.getType();
        bookmarks = gson.fromJson(json, type2);
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }

        WallpaperPagerAdapter.pageListener = new DispatchTask(22, this, view);

        favButton.setOnClickListener(new SwiperClickListener(this, 0));
        backButton.setOnClickListener(new SwiperClickListener(this, 1));

        Context context = requireContext();
        Context applicationContext = context.getApplicationContext();
        // Uses the application context and falls back to the fragment's context only if
        // getApplicationContext returns null.
        reviewManager = ReviewManagerFactory.create(applicationContext != null ? applicationContext : context);
        reviewManager.requestReviewFlow();
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        // On success the listener writes the result into reviewInfo.
        request.addOnCompleteListener(new ReviewCompleteListener(this));

        // currentPosition still equals wallPosition at this point, so this chooses the icon for
        // the opening page.
        if (isBookmarked()) {
            favButton.setImageResource(R.drawable.ic_favorite);
        } else {
            favButton.setImageResource(R.drawable.ic_favorite_border);
        }
        // The first-start time is only queued on the editor here; it reaches disk when onStop
        // calls apply on the same editor.
        if (prefs.getLong("sh_time_first_start", DEFAULT_POSITION) == 0) {
            prefsEditor.putLong("sh_time_first_start", System.currentTimeMillis());
        } else {
            long timeInterval = 172800000;

            if (prefs.getLong("sh_time_first_start", DEFAULT_POSITION) + timeInterval < System.currentTimeMillis()) {
                reviewPrompt = true;
            }
        }

    }

    /**
     * if wallpaper in bookmark list - true; its index is stored in bookmarkIndex
     */
    public boolean isBookmarked() {
        // Checks every entry without stopping at a match. A wallpaper counts as bookmarked only
        // when both its url and its name are equal, and if there are duplicates bookmarkIndex ends
        // up at the last match.
        AtomicBoolean result = new AtomicBoolean(false);
        for (int i = DEFAULT_POSITION; i < bookmarks.size(); ++i) {
            if (bookmarks.get(i).url.equals(wallpapers.get(currentPosition).url)
                    && bookmarks.get(i).name.equals(wallpapers.get(currentPosition).name)) {
                bookmarkIndex = i;
                result.set(true);

            }
        }
        return result.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static listener would otherwise keep this fragment and its views.
        WallpaperPagerAdapter.pageListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new DeferredAction is created on each start and replaces any earlier one.
        adCallback = new DeferredAction(this, 2);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the whole bookmark list, including edits made through SwiperClickListener; this
        // apply also commits any queued first-start time.
        String jsonBookmarks = gson.toJson(bookmarks);
        prefsEditor.putString("sh_bookmark_list", jsonBookmarks);

        prefsEditor.apply();
    }
}
