/*
 * On click, looks up a drawable resource id from a name at that moment and loads it through Glide
 * as a Bitmap. The fragment, anchor view and target value are only passed on to
 * WallpaperLoadTarget.
 */
package wellaFen.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * Loads the drawable named drawableName from this package through Glide and hands the result to
 * WallpaperLoadTarget with anchorView and target.
 */
public final class WallpaperOptionClickListener implements View.OnClickListener {
    public final String drawableName;
    public final View anchorView;
    public final MainFragment fragment;
    public final int target;

    /**
     * anchorView is accepted as a LinearLayout but stored as a plain View.
     */
    public WallpaperOptionClickListener(MainFragment fragment, String drawableName, LinearLayout anchorView, int target) {
        this.fragment = fragment;
        this.drawableName = drawableName;
        this.anchorView = anchorView;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // getIdentifier resolves the name on every click and returns 0 when no drawable of that
        // name exists in the app package; asBitmap makes Glide deliver a decoded Bitmap to the
        // target.
        Glide.with(fragment.requireContext()).asBitmap().load(fragment.requireContext().getResources().getIdentifier(this.drawableName, "drawable", fragment.requireContext().getPackageName()))
                .into(new WallpaperLoadTarget(fragment, this.anchorView, this.target));
    }
}
