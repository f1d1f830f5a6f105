/*
 * Applies a big-picture layout to the platform builder held by a StyleBuilder, and names the
 * androidx compat class for the same style.
 */
package app.bubble;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** Big-picture style: a large picture, and optionally another large icon, when expanded. */
public final class BigPictureStyle extends NotificationStyle {
    public Bitmap picture;
    public Icon bigLargeIcon;

    @Override
    public void apply(StyleBuilder builder) {
        // Constructing the style with the builder attaches it; bigLargeIcon is set only when
        // present.
        Notification.BigPictureStyle style =
                new Notification.BigPictureStyle(builder.notificationBuilder).bigPicture(picture);
        if (bigLargeIcon != null) {
            NotificationApi.setBigPictureLargeIcon(style, bigLargeIcon);
        }
    }

    @Override
    public String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
