// Stand-in for the exchange SDK's friendly obstruction (obfuscated): view, purpose, reason; k() gives the JS-scripts manager of a context.
package com.velvovik.adapters.exchange.rendering.sdk;

import android.content.Context;
import android.view.View;
import com.velvovik.adapters.exchange.rendering.models.internal.FriendlyObstructionPurpose;

public class b_2 {
    public final View a;
    public final FriendlyObstructionPurpose b;
    public final String c;

    public b_2(View view, FriendlyObstructionPurpose purpose, String reason) {
        a = view;
        b = purpose;
        c = reason;
    }

    private static final Scripts scripts = new Scripts();

    public static Scripts k(Context context) {
        return scripts;
    }

    /** The JS-scripts manager: m() reloads the stored scripts. */
    public static final class Scripts {
        public int loads;

        public void m() {
            loads++;
        }
    }
}
