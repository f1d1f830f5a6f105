package ui;

import android.view.View;

import wellaFen.Fragments.OurAppsFragment;

/**
 * A screenshot in the our-apps sheet: kind 2 opens the enlarged view scrolled to the same image.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final OurAppsFragment fragment;
    public final int index;
    public final int kind;

    public ImageClickListener(OurAppsFragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.enlargeDialog.show();
        // index must lie within enlargedImages or this throws.
        View image = fragment.enlargedImages[index];
        // Posted so the scroll runs after the dialog has laid out; getLeft is read only when the
        // post runs.
        fragment.appScroll.post(() -> fragment.appScroll.scrollTo(image.getLeft(), 0));
    }
}
