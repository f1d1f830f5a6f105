package app.message;

import android.os.SystemClock;

import app.json.PendingMessage;
import app.session.SessionId;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends the player's analytics events, each with a handle for its session, to the listeners. */
public class MessageSender {

    /** Receives every event sent, by its number. */
    public interface Listener {
        void onMessage(MessageHandle handle, int event, PendingMessage message);
    }

    /** The playback sessions; events are reported for {@code current}. */
    public static final class Sessions {
        public SessionId current;
    }

    public final Sessions sessions = new Sessions();
    /**
     * Copy-on-write, so listeners can be added or removed while sendMessage iterates; each send
     * walks a snapshot.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public MessageHandle createHandle(SessionId session) {
        // Time since boot in ms, including deep sleep.
        return new MessageHandle(session, SystemClock.elapsedRealtime());
    }

    public void sendMessage(MessageHandle handle, int event, PendingMessage message) {
        for (Listener listener : listeners) {
            listener.onMessage(handle, event, message);
        }
    }
}
