package app.bubble;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

public final class Bubble {

    /**
     * BubbleFactory passes shortcutId last. At most one of the two height values is nonzero.
     */
    public Bubble(PendingIntent intent, PendingIntent deleteIntent, IconCompat icon,
           int desiredHeight, int desiredHeightResId, int flags, String shortcutId) {
    }
}
