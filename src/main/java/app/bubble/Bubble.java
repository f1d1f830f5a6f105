/*
 * Immutable holder for bubble settings: a pending intent and a delete intent, an icon, a requested
 * height as pixels or as a resource id, a flag bitmask and a shortcut id. The constructor sets
 * each field once and checks none of them.
 */
package app.bubble;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

public final class Bubble {
    public final PendingIntent intent;
    public final PendingIntent deleteIntent;
    public final IconCompat icon;
    public final int desiredHeight;
    public final int desiredHeightResId;
    public final int flags;
    public final String shortcutId;

    public Bubble(PendingIntent intent, PendingIntent deleteIntent, IconCompat icon,
           int desiredHeight, int desiredHeightResId, int flags, String shortcutId) {
        this.intent = intent;
        this.deleteIntent = deleteIntent;
        this.icon = icon;
        this.desiredHeight = desiredHeight;
        this.desiredHeightResId = desiredHeightResId;
        this.flags = flags;
        this.shortcutId = shortcutId;
    }
}
