// Stand-in for an obfuscated click listener: kind 9 asks an error-view controller for its details.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class a_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) { this.target = target; this.kind = kind; }

    @Override
    public void onClick(View v) { if (kind == 9) ((m9.ErrorViewController) target).detailsRequested = true; }
}
