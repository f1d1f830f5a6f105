/*
 * Collects notification settings in public fields and turns them into a platform Notification. The
 * constructor stamps the current time and sets the default priority, group alerting and audio
 * stream. Callers fill the fields, optionally attach a NotificationStyle, then call build. build
 * lets the style apply itself to a StyleBuilder made from this object, builds the notification,
 * and adds the style's compat template to the result's extras.
 */
package app.bubble;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import tA.stAeel.wellaFen.R;

public final class NotificationBuilder {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public final Context context;
    public Bitmap largeIcon;
    public String channelId;
    public final Notification notification;

    public final ArrayList<String> people;
    public Bundle extras;
    public int groupAlertBehavior;
    public boolean localOnly;
    public PendingIntent contentIntent;
    public final boolean showTimestamp;
    public boolean showWhen = true;
    public int color;
    public NotificationStyle style;
    public final ArrayList<Notification> invisibleActions;
    public int priority;
    public final ArrayList<NotificationCompat.Action> actions;


    public final ArrayList<CharSequence> parts;
    public int visibility;
    public boolean silent;
    public NotificationBuilder(
            Context context,
            String channelId
    ) {
        notification = new Notification();
        actions = new ArrayList<>();
        invisibleActions = new ArrayList<>();
        people = new ArrayList<>();
        showTimestamp = true;
        localOnly = false;
        groupAlertBehavior = NotificationCompat.GROUP_ALERT_ALL;

        this.context = context;
        this.channelId = channelId;
        // The timestamp is taken at construction, not when build runs.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        priority = NotificationCompat.PRIORITY_DEFAULT;
         parts = new ArrayList<CharSequence>();
    }

    /**
     * Adds the given flags to the notification's flags.
     *
     */
    public void addFlags(int mFlags) {
        notification.flags |= mFlags;
    }
    public void setLargeIcon(android.graphics.Bitmap icon) {
        // On API 27 and later the bitmap is kept as given. Earlier versions shrink an oversized
        // bitmap to the maximum sizes from resources and keep its aspect ratio.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            largeIcon = icon;
            return;
        }
        Resources resources = context.getResources();
        int width = resources.getDimensionPixelSize(
                R.dimen.compat_notification_large_icon_max_width);
        int height = resources.getDimensionPixelSize(
                R.dimen.compat_notification_large_icon_max_height);
        if (icon.getWidth() > width || icon.getHeight() > height) {
            // The smaller ratio makes both sides fit. For example, limits of 100x100 and a 400x200
            // bitmap give ratios 0.25 and 0.5, so 0.25 is used and the result is 100x50.
            // Math.max(1, …) avoids dividing by a zero side.
            double shrinkRatio = Math.min(
                    width / (double) Math.max(1, icon.getWidth()),
                    height / (double) Math.max(1, icon.getHeight()));
            int newWidth = (int) Math.ceil(icon.getWidth() * shrinkRatio);
            int newHeight = (int) Math.ceil(icon.getHeight() * shrinkRatio);
            largeIcon = Bitmap.createScaledBitmap(icon, newWidth, newHeight, true);
        } else {
            largeIcon = icon;
        }
    }
    /**
     * Text over 5120 characters is cut to its first 5120. Null and shorter text come back
     * unchanged.
     */
    public static CharSequence limitLength(CharSequence charSequence) {
        final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
        if (charSequence != null && charSequence.length() > MAX_CHARSEQUENCE_LENGTH) {
            return charSequence.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return charSequence;
    }
    public void  setStyle(NotificationStyle style) {
        // Links the style back to this builder. The recursive call then finds this.style already
        // equal and returns, so it recurses at most once.
        if (this.style != style) {
            this.style = style;
            if (this.style != null && this.style.builder != this) {
                this.style.builder = this;
                setStyle(this.style);
            }
        }
    }

    /**
     * Builds the notification, applying the style if one is set.
     */
    public Notification build() {
        StyleBuilder styleBuilder = new StyleBuilder(this);
        NotificationBuilder builder = styleBuilder.builder;
        NotificationStyle style = builder.style;


        if (style != null) {
            // The style is applied only when one is attached, and always before the platform
            // builder is built.
            style.apply(styleBuilder);
        }

        Notification notification;
        Notification.Builder b = styleBuilder.notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = b.build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notification = b.build();
        } else {
            // Only below API 24 are the StyleBuilder's extras set on the platform builder before
            // building. The API 24 and later branches build directly.
            b.setExtras(styleBuilder.extras);
            notification = b.build();

        }

        if (style != null) {
            // The compat template goes into the built notification's extras, and this step is
            // skipped when those extras are null.
            final Bundle extras = NotificationCompat.getExtras(notification);
            if (extras != null) {
                style.addExtras(extras);
            }
        }
        return notification;
    }
}
