/*
 * Tests EventDispatcher, PostTask and VideoSize. The dispatcher hands events to a PlayerHost
 * through an optional Handler. PostTask reports a count and a time through the dispatcher to the
 * host's MessageSender, tagged with the session that is current when the task runs. VideoSize
 * writes four fields into a Bundle.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.event.Event;
import app.message.MessageSender;
import app.player.PlayerHost;
import app.session.SessionId;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dispatch3Test {
    /**
     * The host's player holds this sender, so messages from the dispatcher reach the listeners
     * registered on it.
     */
    private final MessageSender sender = new MessageSender();
    private final PlayerHost host = new PlayerHost(new PlayerHost.Player(sender));

    @Test
    public void disabledEventRunsOnHandlerThreadAndIsDroppedWithoutHandler() {
        Event counters = new Event();
        // With no handler the event is dropped. With a handler it is only posted, so the host sees
        // nothing until the main looper is idled.
        new EventDispatcher(null, host).dispatchEvent(counters);
        new EventDispatcher(new Handler(Looper.getMainLooper()), host).dispatchEvent(counters);
        assertNull(host.disabledCounters);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(counters, host.disabledCounters);
    }

    @Test
    public void postTaskSendsDroppedFramesAndProcessingOffsetForSessionCurrentAtRun() {
        List<List<Object>> sent = new ArrayList<>();
        // Each send is recorded as event code, count, time and the session of the handle.
        sender.listeners.add((handle, event, m) -> sent.add(List.of(event, m.count, m.timeMs, handle.session)));
        EventDispatcher dispatcher = new EventDispatcher(null, host);
        // The two constructors take count and time in opposite orders. (3, 40L) sends event 1018
        // with count 3 and time 40, while (1500L, 7) sends event 1021 with count 7 and time 1500.
        PostTask dropped = new PostTask(dispatcher, 3, 40L);
        PostTask offset = new PostTask(dispatcher, 1500L, 7);
        SessionId session = new SessionId();
        // The session is set after both tasks are built, yet both sends carry it, so it is read
        // when each task runs.
        sender.sessions.current = session;
        dropped.run();
        offset.run();
        assertEquals(List.of(List.of(1018, 3, 40L, session), List.of(1021, 7, 1500L, session)), sent);
    }

    @Test
    public void videoSizeBundlesAllFourFieldsUnderDistinctKeys() {
        Bundle bundle = new VideoSize(640, 360, 90, 1.5f).toBundle();
        // A size of four shows the keys are distinct; if two collided, one field would overwrite
        // another.
        assertEquals(4, bundle.size());
        assertEquals(List.of(640, 360, 90, 1.5f), List.of(bundle.getInt(VideoSize.FIELD_WIDTH),
                bundle.getInt(VideoSize.FIELD_HEIGHT), bundle.getInt(VideoSize.FIELD_ROTATION),
                bundle.getFloat(VideoSize.FIELD_PIXEL_RATIO)));
    }
}
