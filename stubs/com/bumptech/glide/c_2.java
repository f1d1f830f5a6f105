// Stand-in for an obfuscated holder of checks and view helpers: n the "no value yet" marker, B checkState, r checkArgument, v checkNonnegative, K0 isLayoutRtl, l1 round.
package com.bumptech.glide;

import android.view.View;

public final class c_2 {
    public static final Object n = new Object();

    public static void B(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void r(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }

    public static int v(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static boolean K0(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int l1(float value) {
        return Math.round(value);
    }
}
