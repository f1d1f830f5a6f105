// Stand-in for the exchange SDK's friendly obstruction: view, purpose, detailed reason; scriptsManager() gives the JS-scripts manager of a context.
package com.velvovik.adapters.exchange.rendering.sdk;

import android.content.Context;
import android.view.View;
import com.velvovik.adapters.exchange.rendering.models.internal.FriendlyObstructionPurpose;

public class FriendlyObstruction {
    public final View view;
    public final FriendlyObstructionPurpose purpose;
    public final String detailedReason;

    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        this.view = view;
        this.purpose = purpose;
        detailedReason = reason;
    }

    private static final Scripts scripts = new Scripts();

    public static Scripts scriptsManager(Context context) {
        return scripts;
    }

    /** The JS-scripts manager: reloadScripts() reloads the stored scripts. */
    public static final class Scripts {
        public int loads;

        public void reloadScripts() {
            loads++;
        }
    }
}
