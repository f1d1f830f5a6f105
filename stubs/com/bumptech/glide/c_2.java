// Stand-in for an obfuscated holder of checks and view helpers: B checkState, r checkArgument, K0 isLayoutRtl, l1 round.
package com.bumptech.glide;

import android.view.View;

public final class c_2 {
    public static void B(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void r(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }

    public static boolean K0(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int l1(float value) {
        return Math.round(value);
    }
}
