// Stand-in for an obfuscated view helper: hideKeyboard takes the focus and the soft keyboard away from a view; reportError reports an error against a view.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewHelpers {
    public static void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The errors reported against each view. */
    public static final Map<View, List<Throwable>> errors = new WeakHashMap<>();

    public static void reportError(View view, Throwable error) {
        synchronized (errors) {
            List<Throwable> list = errors.get(view);
            if (list == null) errors.put(view, list = new ArrayList<>());
            list.add(error);
        }
    }
}
