package wellaFen.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * Loads the drawable named drawableName from this package through Glide and hands the result to
 * WallpaperLoadTarget with target and position.
 */
public final class WallpaperOptionClickListener implements View.OnClickListener {
    public final String drawableName;
    public final View target;
    public final MainFragment fragment;
    public final int position;

    public WallpaperOptionClickListener(MainFragment fragment, String drawableName, LinearLayout target, int position) {
        this.fragment = fragment;
        this.drawableName = drawableName;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = MainFragment.NO_OP;
        MainFragment mainFragment = this.fragment;
        // getIdentifier returns 0 when no drawable of that name exists.
        Glide.with(mainFragment.requireContext()).asBitmap().load(mainFragment.requireContext().getResources().getIdentifier(this.drawableName, "drawable", mainFragment.requireContext().getPackageName()))
                .into(new WallpaperLoadTarget(mainFragment, this.target, this.position));
    }
}
