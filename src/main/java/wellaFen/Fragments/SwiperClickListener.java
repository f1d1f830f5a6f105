package wellaFen.Fragments;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import tA.stAeel.wellaFen.R;
import app.wallpaper.AppUtils;

/**
 * Code 0 toggles the bookmark of the current wallpaper; any other code pops the back stack.
 */
public final class SwiperClickListener implements View.OnClickListener {
    public final SwiperFragment _f;
    public final int _id;

    public SwiperClickListener(SwiperFragment f, int id) {
        _f = f;
        _id = id;
    }

    @Override
    public void onClick(View v) {
        switch (_id) {
            case 0:
                // Bookmarking needs a network connection unless the list itself came from
                // favorites.
                if (AppUtils.isNetworkAvailable(_f.requireContext()) || _f.fromFavorites) {
                    if (_f.isBookmarked()) {
                        // Relies on bookmarkIndex set by the isBookmarked call just above.
                        _f.bookmarks.remove(_f.bookmarkIndex);
                        _f.favButton.setImageResource(R.drawable.ic_favorite_border);
                    } else {
                        // Adding stops at 12 entries; removing is always allowed.
                        final int MAX_BOOKMARKS = 12;
                        if (_f.bookmarks.size() < MAX_BOOKMARKS) {
                            _f.bookmarks.add(_f.wallpapers.get(_f.currentPosition));
                            _f.favButton.setImageResource(R.drawable.ic_favorite);
                        } else
                            AppUtils.showToast(_f.requireContext(), _f.getString(R.string.no_place_in_favorites), false).show();
                    }
                    _f.favButton.startAnimation(_f.favAnimation);
                } else AppUtils.showToast(_f.requireContext(), _f.getString(R.string.need_internet), false).show();
                break;
            default:
                FragmentManager fragManager = _f.requireActivity().getSupportFragmentManager();
                // Popping only when an entry exists avoids a no-op pop on an empty stack.
                if (fragManager.getBackStackEntryCount() > 0)
                    fragManager.popBackStack();
                break;
        }
    }
}
