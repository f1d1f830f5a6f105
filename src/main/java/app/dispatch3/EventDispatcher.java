package app.dispatch3;

import android.os.Handler;

import app.event.Event;
import app.player.PlayerHost;

public final class EventDispatcher {
    public final PlayerInstance host;

    public final Handler eventHandler;



    public final void dispatchEvent(Event event) {

            // Acquires and releases the event's monitor before the event is handed to another thread.
            synchronized(event) {
            }

        // Without a handler the event is dropped and never dispatched.
        if (this.eventHandler != null) {
            // Posting returns at once, and the task runs later on the handler's thread.
            this.eventHandler.post(new DispatchTask(this, event, 0));
        }

    }

    public EventDispatcher(Handler eventHandler, PlayerHost host) {
        this.eventHandler = eventHandler;
        this.host = host;
    }
}
