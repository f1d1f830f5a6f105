package com.ironsource;

import android.view.View;

import wellaFen.Fragments.FavoritesFragment;

/**
 * Run after one favorite is removed from the list (kind 10): refreshes the count and shows the
 * empty view when nothing is left.
 */
public final class FavoriteRemovedTask implements Runnable {
    public final FavoritesFragment fragment;
    public final int kind;

    public FavoriteRemovedTask(FavoritesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Shows the count with a trailing space, such as "3 ".
        fragment.quantityView.setText(fragment.bookmarks.size() + " ");
        // This only shows the empty view and never hides it when items remain.
        if (fragment.bookmarks.isEmpty()) fragment.emptyView.setVisibility(View.VISIBLE);
    }
}
