/*
 * Click listener for the favorites screen, with the behavior chosen by action. 0 pops the back
 * stack and 1 drives the delete-all button. 2 and any other value put the items of the fragment's
 * pendingDeletes snapshot back into bookmarks; these are the undo actions of the Snackbars.
 * Delete-all needs two presses within 500 ms: the first shows a hint and records lastClickTime,
 * and the second moves every bookmark into pendingDeletes, empties the list, refreshes the adapter
 * and counter, and offers undo. It reads and writes FavoritesFragment's public fields directly, so
 * onViewCreated must have set them up first.
 */
package wellaFen.Fragments;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

import com.google.android.material.snackbar.Snackbar;

import tA.stAeel.wellaFen.R;

public final class FavoriteActionListener implements View.OnClickListener {
    public final int action;
    public final FavoritesFragment fragment;

    public FavoriteActionListener(FavoritesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // Pops only when an entry exists; with an empty back stack the click does nothing.
                if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.popBackStack();
                return;
            case 1:
                // Any NullPointerException thrown in this branch is caught, and the click then
                // ends without further action.
                try {
                    // With nothing left to delete, a Snackbar still offers undo if pendingDeletes
                    // holds items, such as right after a clear. This path returns without updating
                    // lastClickTime.
                    if (fragment.bookmarks.isEmpty()) {
                        if (!fragment.pendingDeletes.isEmpty()) {
                            View anchor = fragment.container;
                            Snackbar bar = Snackbar.make(anchor, anchor.getResources().getText(R.string.cancel_cleaning), Snackbar.LENGTH_LONG);
                            // The cast assumes the Snackbar view is a SnackbarLayout whose first
                            // child is a SnackbarContentLayout; it is needed to recolor the action
                            // text.
                            Snackbar.SnackbarLayout barLayout = (Snackbar.SnackbarLayout) bar.getView();
                            // Action 3 falls into the default branch, which restores exactly like
                            // action 2.
                            bar.setAction(bar.getContext().getText(R.string.cancel), new FavoriteActionListener(fragment, 3));
                            bar.setActionTextColor(fragment.getResources().getColor(R.color.hint));
                            barLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.toolbar)));
                            ((SnackbarContentLayout) barLayout.getChildAt(0)).getActionView()
                                    .setTextColor(fragment.getResources().getColor(R.color.white));
                            fragment.snackbar = bar;
                            bar.show();
                        }
                        return;
                    } else if (fragment.lastClickTime + 500 > System.currentTimeMillis()) {
                        // Second press within 500 ms clears all bookmarks and offers an undo
                        fragment.pendingDeletes.clear();
                        // pendingDeletes is first cleared and then refilled from the current list,
                        // so undo brings back what this clear removed rather than older entries.
                        fragment.pendingDeletes.addAll(fragment.bookmarks);
                        fragment.bookmarks.clear();
                        fragment.adapter.notifyDataSetChanged();
                        // The list was just emptied, so the counter reads "0 ".
                        fragment.quantityView.setText(fragment.bookmarks.size() + " ");
                        fragment.quantityView.startAnimation(fragment.blinkAnimation);
                        View anchor = fragment.container;
                        Snackbar bar = Snackbar.make(anchor, anchor.getResources().getText(R.string.cancel_cleaning), Snackbar.LENGTH_LONG);
                        Snackbar.SnackbarLayout barLayout = (Snackbar.SnackbarLayout) bar.getView();
                        bar.setAction(bar.getContext().getText(R.string.cancel), new FavoriteActionListener(fragment, 2));
                        bar.setActionTextColor(fragment.getResources().getColor(R.color.hint));
                        barLayout.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.toolbar)));
                        ((SnackbarContentLayout) barLayout.getChildAt(0)).getActionView()
                                .setTextColor(fragment.getResources().getColor(R.color.white));
                        fragment.snackbar = bar;
                        bar.show();
                    } else {
                        // Either the first press or a press more than 500 ms after the last one;
                        // it only shows a hint to press again. Example: presses at 1000 and 1400
                        // ms clear the list because 1000+500 > 1400, but presses at 1000 and 1600
                        // ms only hint again.
                        View anchor = fragment.container;
                        Snackbar bar = Snackbar.make(anchor, anchor.getResources().getText(R.string.double_click_delete), Snackbar.LENGTH_LONG);
                        bar.getView().setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.btn_delete_fav)));
                        bar.setActionTextColor(fragment.getResources().getColor(R.color.items));
                        fragment.snackbar = bar;
                        bar.show();
                    }
                    // Updated after both the hint and the clear, so the 500 ms window is always
                    // measured from the latest press.
                    fragment.lastClickTime = System.currentTimeMillis();
                    return;
                } catch (NullPointerException ignored) {
                }
                return;
            case 2:
                // Restores from pendingDeletes, the snapshot taken when the list was last cleared.
                fragment.bookmarks.addAll(fragment.pendingDeletes);
                fragment.adapter.notifyDataSetChanged();
                fragment.quantityView.setText(fragment.bookmarks.size() + " ");
                fragment.quantityView.startAnimation(fragment.blinkAnimation);
                return;
            default:
                // Reached by action 3 from the empty-list Snackbar; it behaves the same as action
                // 2.
                fragment.bookmarks.addAll(fragment.pendingDeletes);
                fragment.adapter.notifyDataSetChanged();
                fragment.quantityView.setText(fragment.bookmarks.size() + " ");
                fragment.quantityView.startAnimation(fragment.blinkAnimation);
                return;
        }
    }
}
