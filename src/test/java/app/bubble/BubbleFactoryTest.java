/*
 * Checks BubbleFactory.fromMetadata against real Notification.BubbleMetadata objects. An
 * intent-based bubble keeps its intent, icon, height, delete intent and flags; a shortcut-based
 * bubble keeps its id and height resource with no intent; and null metadata yields null.
 */
package app.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleFactoryTest {
    /**
     * FLAG_IMMUTABLE meets the explicit mutability flag PendingIntent requires from API 31 on, and
     * the differing action keeps the two intents distinct.
     */
    private static PendingIntent intent(String action) {
        return PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void carriesIntentIconFlagsHeightAndDeleteIntent() {
        PendingIntent open = intent("open");
        PendingIntent delete = intent("delete");
        Notification.BubbleMetadata metadata = new Notification.BubbleMetadata.Builder(open,
                Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)))
                .setDesiredHeight(300).setAutoExpandBubble(true).setSuppressNotification(true)
                .setDeleteIntent(delete).build();
        Bubble bubble = BubbleFactory.fromMetadata(metadata);
        assertSame(open, bubble.intent);
        assertSame(delete, bubble.deleteIntent);
        assertEquals(android.graphics.drawable.Icon.TYPE_BITMAP, bubble.icon.getType());
        assertEquals(300, bubble.desiredHeight);
        // A pixel height leaves the resource id at 0.
        assertEquals(0, bubble.desiredHeightResId);
        // 3 is auto-expand (1) plus suppress-notification (2), the two flags set on the builder.
        assertEquals(3, bubble.flags);
        assertNull(bubble.shortcutId);
    }

    @Test
    public void shortcutIdWinsAndHeightResourceIsKept() {
        Notification.BubbleMetadata metadata = new Notification.BubbleMetadata.Builder("chat")
                .setDesiredHeightResId(android.R.dimen.app_icon_size).build();
        Bubble bubble = BubbleFactory.fromMetadata(metadata);
        assertEquals("chat", bubble.shortcutId);
        assertNull(bubble.intent);
        assertEquals(android.R.dimen.app_icon_size, bubble.desiredHeightResId);
        // No flag setter was called, so flags stay 0.
        assertEquals(0, bubble.flags);
        assertNull(BubbleFactory.fromMetadata(null));
    }
}
