/*
 * Listener handed to MainActivity.showAd. When the interstitial is shown or dismissed, it performs
 * the navigation the ad held back. kind 0 expects a FavoritesFragment and kind 1 a MainFragment,
 * and the fragment is cast to match, so the kind and the fragment type must agree. Both kinds
 * replace the current fragment with SwiperFragment, push a back-stack entry, and pass the
 * fragment's args bundle as the arguments.
 */
package wellaFen.Fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ads.AdListener;

import tA.stAeel.wellaFen.R;

public final class DeferredAction implements AdListener {
    /**
     * 0 selects the FavoritesFragment handling and 1 the MainFragment handling; any other value
     * makes both callbacks do nothing.
     */
    public final int kind;
    public final Fragment fragment;

    public DeferredAction(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Shares its logic with onAdDismissed; here b_ad_was_shown is written as false for both kinds.
     */
    public final void onAdShown() {
        switch (kind) {
            case 0:
                FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
                // adPending is cleared before navigating, so whichever ad callback comes second
                // finds it false and skips.
                if (favoritesFragment.adPending) {
                    favoritesFragment.adPending = false;
                    favoritesFragment.args.putBoolean("b_ad_was_shown", false);
                    FragmentManager fragmentManager = favoritesFragment.requireActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.frame_layout, SwiperFragment.class, favoritesFragment.args)
                            .setReorderingAllowed(true).addToBackStack(null).commit();
                    return;
                }
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) fragment;
                if (!mainFragment.imageLoaded) {
                    // Stores the whole wallpaper list as Gson JSON, together with the selected
                    // position and the list size, in the bundle that SwiperFragment receives.
                    mainFragment.args.putString("b_wallpapers_model", mainFragment.gson.toJson(mainFragment.allWallpapers));
                    mainFragment.args.putInt("b_position_wall_in_array", mainFragment.position);
                    mainFragment.args.putInt("b_size_of_wallpapers_model", mainFragment.allWallpapers.size());
                    mainFragment.args.putBoolean("b_ad_was_shown", false);
                    FragmentManager fragmentManager = mainFragment.requireActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.frame_layout, SwiperFragment.class, mainFragment.args)
                            .setReorderingAllowed(true).addToBackStack(null).commit();
                }
                // Reset after every kind-1 callback, whether or not navigation happened.
                mainFragment.imageLoaded = false;
                return;
            default:
                return;
        }
    }

    /**
     * Same as onAdShown, except that kind 1 records b_ad_was_shown as true; kind 0 writes false in
     * both callbacks.
     */
    public final void onAdDismissed() {
        switch (kind) {
            case 0:
                FavoritesFragment favoritesFragment = (FavoritesFragment) fragment;
                if (favoritesFragment.adPending) {
                    favoritesFragment.adPending = false;
                    favoritesFragment.args.putBoolean("b_ad_was_shown", false);
                    FragmentManager fragmentManager = favoritesFragment.requireActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.frame_layout, SwiperFragment.class, favoritesFragment.args)
                            .setReorderingAllowed(true).addToBackStack(null).commit();
                    return;
                }
                return;
            case 1:
                MainFragment mainFragment = (MainFragment) fragment;
                if (!mainFragment.imageLoaded) {
                    mainFragment.args.putString("b_wallpapers_model", mainFragment.gson.toJson(mainFragment.allWallpapers));
                    mainFragment.args.putInt("b_position_wall_in_array", mainFragment.position);
                    mainFragment.args.putInt("b_size_of_wallpapers_model", mainFragment.allWallpapers.size());
                    // The only place in this code that sets b_ad_was_shown to true.
                    mainFragment.args.putBoolean("b_ad_was_shown", true);
                    FragmentManager fragmentManager = mainFragment.requireActivity().getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.frame_layout, SwiperFragment.class, mainFragment.args)
                            .setReorderingAllowed(true).addToBackStack(null).commit();
                }
                mainFragment.imageLoaded = false;
                return;
            default:
                return;
        }
    }
}
