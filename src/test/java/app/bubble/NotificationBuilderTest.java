/*
 * Robolectric checks of NotificationBuilder. The first test fills in a title, text, a flag, an
 * action, a large icon and a BigPictureStyle, builds the notification, and reads each value back
 * from the platform Notification. The second test fixes limitLength's cut-off and its null
 * handling.
 */
package app.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    @Test
    public void buildsWithStyleExtrasAndActions() {
        // The second constructor argument becomes the notification's channel id, which build()
        // must carry through.
        NotificationBuilder builder = new NotificationBuilder(RuntimeEnvironment.getApplication(), "news");
        builder.contentTitle = "title";
        builder.contentText = "body";
        builder.addFlags(Notification.FLAG_AUTO_CANCEL);
        builder.actions.add(new NotificationCompat.Action(android.R.drawable.star_on, "Star", null));
        Bitmap big = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
        builder.setLargeIcon(big);
        assertSame(big, builder.largeIcon); // API 27+ keeps the bitmap as given
        BigPictureStyle style = new BigPictureStyle();
        style.picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        style.bigLargeIcon = Icon.createWithBitmap(big);
        builder.setStyle(style);
        // setStyle must set the style's builder back-reference to this exact builder instance, not
        // to a copy.
        assertSame(builder, style.builder);

        Notification notification = builder.build();
        assertEquals("news", notification.getChannelId());
        assertEquals("title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Both template keys are checked. The compat extra records the androidx style class, while
        // EXTRA_TEMPLATE records the framework BigPictureStyle class, which shows that the compat
        // style was applied to the platform builder.
        assertEquals("androidx.core.app.NotificationCompat$BigPictureStyle",
                notification.extras.getString("androidx.core.app.extra.COMPAT_TEMPLATE"));
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Star", notification.actions[0].title.toString());
        // Masking with FLAG_AUTO_CANCEL checks that the flag passed to addFlags survives, whatever
        // other flags build() adds.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
    }

    @Test
    public void limitLengthCutsTo5120AndPassesNull() {
        // A 6000-character string comes back exactly 5120 long, a shorter string comes back with
        // equal contents, and null passes through as null.
        assertEquals(5120, NotificationBuilder.limitLength("x".repeat(6000)).length());
        assertEquals("short", NotificationBuilder.limitLength("short"));
        assertEquals(null, NotificationBuilder.limitLength(null));
    }
}
