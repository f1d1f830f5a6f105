/*
 * Converts platform bubble metadata into a Bubble, and returns null for null metadata. A shortcut
 * id, when present, takes precedence over the intent and icon. Auto-expand and notification
 * suppression are folded into the flag bitmask. The height is carried either as pixels or as a
 * resource id, never both. The staged values are checked before being copied into the immutable
 * result.
 */
package app.bubble;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

public abstract class BubbleFactory {


    @Nullable
    public static Bubble fromMetadata(@Nullable Notification.BubbleMetadata metadata) {
        if (metadata == null) {
            return null;
        } else {
            BubbleBuilder builder;
            // When a shortcut id exists, the metadata's intent and icon are never read, so the
            // result holds null for both.
            if (metadata.getShortcutId() != null) {
                String shortcutId = metadata.getShortcutId();
                // An empty shortcut id passes the null check above but makes the builder throw
                // NullPointerException.
                builder = new BubbleBuilder(shortcutId);
            } else {
                PendingIntent intent = metadata.getIntent();
                Icon icon = metadata.getIcon();
                builder = new BubbleBuilder(intent, IconCompat.createFromIcon(icon));
            }

            builder.setFlag(Notification.BubbleMetadata.FLAG_AUTO_EXPAND_BUBBLE, metadata.getAutoExpandBubble());
            builder.deleteIntent = metadata.getDeleteIntent();
            builder.setFlag(Notification.BubbleMetadata.FLAG_SUPPRESS_NOTIFICATION, metadata.isNotificationSuppressed());
            if (metadata.getDesiredHeight() != 0) {
                // Negative pixel heights are clamped to 0.
                builder.desiredHeight = Math.max(metadata.getDesiredHeight(), 0);
                builder.desiredHeightResId = 0;
            }

            // This runs after the pixel height, so when both are non-zero the resource id wins and
            // the pixel height is reset to 0. For example, height 300 with a resource id set gives
            // desiredHeight 0.
            if (metadata.getDesiredHeightResId() != 0) {
                builder.desiredHeightResId = metadata.getDesiredHeightResId();
                builder.desiredHeight = 0;
            }

            String shortcutId = builder.shortcutId;
            // Without a shortcut, both a pending intent and an icon must be present, or
            // NullPointerException is thrown.
            if (shortcutId == null && builder.intent == null) {
                throw new NullPointerException("Must supply pending intent or shortcut to bubble");
            }
            if (shortcutId == null && builder.icon == null) {
                throw new NullPointerException("Must supply an icon or shortcut for the bubble");
            }
            PendingIntent intent = builder.intent;
            PendingIntent deleteIntent = builder.deleteIntent;
            IconCompat icon = builder.icon;
            int desiredHeight = builder.desiredHeight;
            int desiredHeightResId = builder.desiredHeightResId;
            int flags = builder.flags;
            return new Bubble(intent, deleteIntent, icon, desiredHeight, desiredHeightResId, flags, shortcutId);
        }
    }
}
