/*
 * Builds the platform Notification.Builder for a NotificationBuilder in one pass inside the
 * constructor. The timestamp, small icon and flags come from the builder's Notification, and the
 * title, text, intent, priority and the rest from its own fields. People, actions and extras are
 * added after that, and a style's apply can then work on notificationBuilder.
 */
package app.bubble;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/** Copies a NotificationBuilder's fields onto a platform Notification.Builder for build(). */
public final class StyleBuilder {
    public final NotificationBuilder builder;
    public final Notification.Builder notificationBuilder;
    public final Bundle extras = new Bundle();

    public StyleBuilder(NotificationBuilder builder) {
        this.builder = builder;
        Notification n = builder.notification;
        // Title and text go through limitLength first. Ongoing, auto-cancel and only-alert-once
        // are read back from the Notification's flag bits; for example, flags with
        // FLAG_AUTO_CANCEL set give setAutoCancel(true).
        notificationBuilder = new Notification.Builder(builder.context, builder.channelId)
                .setWhen(n.when)
                .setShowWhen(builder.showWhen)
                .setSmallIcon(n.icon)
                .setContentTitle(NotificationBuilder.limitLength(builder.contentTitle))
                .setContentText(NotificationBuilder.limitLength(builder.contentText))
                .setContentIntent(builder.contentIntent)
                .setLargeIcon(builder.largeIcon)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setPriority(builder.priority)
                .setColor(builder.color)
                .setVisibility(builder.visibility)
                .setLocalOnly(builder.localOnly)
                .setGroupAlertBehavior(builder.groupAlertBehavior);
        for (String person : builder.people) {
            notificationBuilder.addPerson(person);
        }
        for (NotificationCompat.Action action : builder.actions) {
            IconCompat icon = action.getIconCompat();
            // Each compat action is rebuilt as a platform action; a missing icon becomes a null
            // Icon.
            notificationBuilder.addAction(NotificationApi.createActionBuilder(
                    icon == null ? null : icon.toIcon(), action.title, action.actionIntent).build());
        }
        // Extras are copied into this object's own Bundle, so a null source leaves it empty and
        // addExtras still runs.
        if (builder.extras != null) {
            extras.putAll(builder.extras);
        }
        notificationBuilder.addExtras(extras);
    }
}
