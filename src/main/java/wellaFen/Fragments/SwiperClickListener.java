/*
 * Click handler for SwiperFragment's buttons that picks its behavior from the action code. Code 0
 * toggles the current wallpaper in the fragment's in-memory bookmark list, and any other code pops
 * the activity's back stack if it has entries. The list is saved to disk later, when the fragment
 * stops.
 */
package wellaFen.Fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import tA.stAeel.wellaFen.R;
import app.wallpaper.AppUtils;

public final class SwiperClickListener implements View.OnClickListener {
    public final SwiperFragment fragment;
    public final int action;

    public SwiperClickListener(SwiperFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Toggling needs a network connection unless the pager was opened from favorites;
                // otherwise a toast asks for internet.
                if (AppUtils.isNetworkAvailable(fragment.requireContext()) || fragment.fromFavorites) {
                    // isBookmarked also sets bookmarkIndex, so it must run before the remove call
                    // that uses that index.
                    if (fragment.isBookmarked()) {
                        fragment.bookmarks.remove(fragment.bookmarkIndex);
                        fragment.favButton.setImageResource(R.drawable.ic_favorite_border);
                    } else {
                        // The list holds at most 12 entries. At 11 entries one more is added; at
                        // 12 the add is refused and a toast is shown instead.
                        final int MAX_BOOKMARKS = 12;
                        if (fragment.bookmarks.size() < MAX_BOOKMARKS) {
                            fragment.bookmarks.add(fragment.wallpapers.get(fragment.currentPosition));
                            fragment.favButton.setImageResource(R.drawable.ic_favorite);
                        } else
                            AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.no_place_in_favorites), false).show();
                    }
                    fragment.favButton.startAnimation(fragment.favAnimation);
                } else AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.need_internet), false).show();
                break;
            default:
                FragmentManager fragManager = fragment.requireActivity().getSupportFragmentManager();
                if (fragManager.getBackStackEntryCount() > 0)
                    fragManager.popBackStack();
                break;
        }
    }
}
