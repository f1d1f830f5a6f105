/*
 * Glide target that, with a network available, either opens a crop dialog or applies the bitmap
 * straight away, then shows an ad. It reads the crop preferences and deferredAction from the
 * shared MainFragment and sets its imageLoaded flag.
 */
package wellaFen.Fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import tA.stAeel.wellaFen.MainActivity;
import tA.stAeel.wellaFen.R;
import app.wallpaper.AppUtils;

/**
 * Receives the loaded bitmap and sets it as the wallpaper for the screen chosen by target.
 */
public final class WallpaperLoadTarget extends CustomTarget<Bitmap> {
    public final MainFragment mainFragment;
    public final int target;
    public final View anchorView;

    /**
     * Left empty, so clearing the request does nothing to this target.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    public WallpaperLoadTarget(MainFragment mainFragment, View anchorView, int target) {
        this.mainFragment = mainFragment;
        this.anchorView = anchorView;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (AppUtils.isNetworkAvailable(mainFragment.requireContext())) {
            mainFragment.imageLoaded = true;
            // The crop dialog opens when shp_switch_position is true, which is also its default,
            // or the crop radio holds 1; with the switch off and the radio at 0, the wallpaper is
            // set at once and the ad follows.
            if (mainFragment.prefs.getBoolean("shp_switch_position", true) || mainFragment.prefs.getInt("shp_radio_button_crop_position", 0) == 1) {
                AppUtils.showCropDialog(mainFragment.requireActivity(), this.anchorView, this.target, bitmap, true, mainFragment.deferredAction);
            } else {
                AppUtils.setWallpaper(mainFragment.requireContext(), bitmap, this.target);
                ((MainActivity) mainFragment.requireActivity()).showAd(mainFragment.deferredAction);
            }
        } else {
            AppUtils.showToast(mainFragment.requireContext(), mainFragment.getString(R.string.need_internet), false).show();
        }
        // The use sheet is dismissed in every case, including the offline one.
        mainFragment.useWallDialog.dismiss();
    }
}
