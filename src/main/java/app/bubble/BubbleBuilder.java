/*
 * Mutable staging object for a bubble. One constructor requires a non-empty shortcut id. The other
 * requires a non-null pending intent and takes an icon. Callers then fill the public fields
 * directly before copying them into a Bubble.
 */
package app.bubble;

import android.app.PendingIntent;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class BubbleBuilder {
    public int flags;
    public PendingIntent intent;
    public IconCompat icon;
    public String shortcutId;
    public int desiredHeight;
    public int desiredHeightResId;
    public PendingIntent deleteIntent;

    public BubbleBuilder(String shortcutId) {
        // An empty string is rejected along with null, and both throw NullPointerException.
        if (TextUtils.isEmpty(shortcutId)) {
            throw new NullPointerException("Bubble requires a non-null shortcut id");
        } else {
            this.shortcutId = shortcutId;
        }
    }

    public BubbleBuilder(PendingIntent intent, IconCompat icon) {
        if (intent == null) {
            throw new NullPointerException("Bubble requires non-null pending intent");
        } else {
            this.intent = intent;
            this.icon = icon;
        }
    }

    /**
     * Sets or clears only the bits in flag and leaves the others alone. For example, flags 0b01
     * after setFlag(0b10, true) becomes 0b11, and a following setFlag(0b01, false) gives 0b10.
     */
    public final void setFlag(int flag, boolean enabled) {
        if (enabled) {
            this.flags |= flag;
        } else {
            this.flags &= ~flag;
        }
    }
}
