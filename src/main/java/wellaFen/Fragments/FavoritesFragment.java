/*
 * Shows the saved favorite wallpapers in a one-column list and opens SwiperFragment on a click,
 * first showing an interstitial ad when one is ready. onViewCreated reads the list as Gson JSON
 * from SharedPreferences, copies it into pendingDeletes for undo, and wires up the adapter and
 * buttons. onStop writes the list, including any edits, back under the same key.
 * FavoriteActionListener and DeferredAction change its public fields directly. The DeferredAction
 * passed to showAd is created in onStart, so it exists only once the fragment has started.
 */
package wellaFen.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FavoritesAdapter;

import app.dispatch.DispatchTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ironsource.FavoriteRemovedTask;

import java.util.ArrayList;
import java.util.List;

import listeners.OnWallpaperClickListener;
import models.WallpaperItem;

import com.google.android.material.snackbar.Snackbar;

import tA.stAeel.wellaFen.MainActivity;
import tA.stAeel.wellaFen.R;

@SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
public class FavoritesFragment extends Fragment implements OnWallpaperClickListener {
    public RecyclerView recyclerView;
    public FavoritesAdapter adapter;
    // The live list shown by the adapter and saved in onStop; onViewCreated replaces it with
    // whatever Gson returns.
    public List bookmarks;
    // Undo snapshot: filled when the list loads and replaced on each delete-all.
    public ArrayList pendingDeletes;
    public String bookmarkJson;
    // Reused across clicks, so keys written by an earlier click stay unless a later click
    // overwrites them.
    public Bundle args;
    public Gson gson;
    // Time in ms of the last delete-all press. It starts at 0, so the first press can never clear
    // the list.
    public long lastClickTime;

    public RelativeLayout container;
    public ImageButton backButton;
    public ImageButton deleteAllButton;
    public TextView emptyView;
    public TextView quantityView;
    public Snackbar snackbar;
    public Animation blinkAnimation;
    public SharedPreferences prefs;

    // Created in onStart with kind 0; it is null until the first onStart.
    public DeferredAction adCallback;
    // Set by onWallpaperClick and cleared by the first ad callback (or at once when no ad is
    // ready), so navigation happens once per open.
    public boolean adPending = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        adCallback = new DeferredAction(this, 0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Saving in onStop keeps the deletions and undos made while the screen was visible, under
        // the same key that onViewCreated reads.
        String json = gson.toJson(bookmarks);
        prefs.edit().putString("sh_bookmark_list", json).apply();
        // Dismissing the Snackbar withdraws any pending undo offer, so a cleared list stays saved
        // as cleared.
        if (snackbar != null) snackbar.dismiss();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the static callback, whose constructor received this fragment and its view, so it
        // does not outlive the view.
        FavoritesAdapter.itemCallback = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        container = view.findViewById(R.id.container_fav_fm);
        bookmarks = new ArrayList();
        pendingDeletes = new ArrayList();
        recyclerView = view.findViewById(R.id.rv_fav);
        // A grid with span 1 lays the items out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        backButton = view.findViewById(R.id.fav_back);
        deleteAllButton = view.findViewById(R.id.fav_delete_all);
        emptyView = view.findViewById(R.id.fav_empty);
        quantityView = view.findViewById(R.id.fav_quantity);
        prefs = requireActivity().getSharedPreferences("bookmark_pref", Context.MODE_PRIVATE);
        blinkAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.alpha);
        gson = new Gson();
        args = new Bundle();

        try {
            // If the stored list is missing or cannot be read, a NullPointerException in this
            // block goes to the catch, which shows the empty state with a count of 0.
            bookmarkJson = prefs.getString("sh_bookmark_list", "");
            // The anonymous TypeToken carries the generic element type, so Gson builds
            // WallpaperItem objects instead of generic maps.
            bookmarks = gson.fromJson(bookmarkJson, new TypeToken<List<WallpaperItem>>() {}.getType());
            // Undo restores from this snapshot until a delete-all takes a newer one.
            pendingDeletes.addAll(bookmarks);

            // An empty list still gets an adapter; only the empty view is made visible.
            if (bookmarks.isEmpty()) emptyView.setVisibility(View.VISIBLE);
            quantityView.setText(bookmarks.size() + " ");
            adapter = new FavoritesAdapter(bookmarks, this);
            recyclerView.setAdapter(adapter);
            // Stored in a static field until onDestroyView clears it.
            FavoritesAdapter.itemCallback = new DispatchTask(21, this, view);
            adapter.removedCallback = new FavoriteRemovedTask(this, 10);
        } catch (NullPointerException ignored) {
            emptyView.setVisibility(View.VISIBLE);
            quantityView.setText("0 ");
        }

        // The buttons are wired outside the try, so they get listeners even when loading failed.
        backButton.setOnClickListener(new FavoriteActionListener(this, 0));
        deleteAllButton.setOnClickListener(new FavoriteActionListener(this, 1));
    }

    @Override
    public final void onWallpaperClick(int position) {
        adPending = true;
        // Serializes the current list, so SwiperFragment sees edits made on this screen; position
        // is an index into that JSON array.
        String json = gson.toJson(bookmarks);
        args.putString("b_wallpapers_model", json);
        args.putInt("b_position_wall_in_array", position);
        // The title and b_from_fav tell the swiper that it was opened from favorites.
        args.putString("b_name_of_title_swiper", getString(R.string.favorite));
        args.putBoolean("b_from_fav", true);

        // Readiness is checked here because showAd does nothing without a loaded ad, and the user
        // would otherwise stay on this screen.
        boolean adReady = ((MainActivity) requireActivity()).adManager != null && ((MainActivity) requireActivity()).adManager.hasLoadedInterstitial();
        if (adReady) {
            ((MainActivity) requireActivity()).showAd(adCallback);
        } else {
            // Without an ad, it performs the same transition as DeferredAction kind 0 and clears
            // adPending, so a later ad callback does not navigate again.
            adPending = false;
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame_layout, SwiperFragment.class, args)
                    .setReorderingAllowed(true).addToBackStack(null).commit();
        }
    }
}
