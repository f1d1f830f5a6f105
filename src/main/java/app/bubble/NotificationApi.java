/*
 * Thin static wrappers over platform notification calls. They fetch the AppOpsManager service as a
 * plain Object, set a big-picture style's expanded large icon from an Icon, and create an action
 * builder from an icon, a title and a pending intent.
 */
package app.bubble;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

public abstract class NotificationApi {

    public static Object getAppOpsService(final Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static void setBigPictureLargeIcon(final Notification.BigPictureStyle style,
                                              final Icon icon) {
        style.bigLargeIcon(icon);
    }

    public static Notification.Action.Builder createActionBuilder(
            Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }
}
