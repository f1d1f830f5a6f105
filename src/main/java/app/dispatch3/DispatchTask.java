package app.dispatch3;

import app.event.Event;

/** A renderer event that an {@link EventDispatcher} posts to run on its handler's thread. */
final class DispatchTask implements Runnable {
    // kind 0 reports the renderer disabled with its counters
    private final EventDispatcher owner;
    private final Object payload;
    private final int kind;

    DispatchTask(EventDispatcher owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        switch (kind) {
            case 0:
                // The payload must be an Event or the cast throws.
                owner.host.onVideoDisabled((Event) payload);
                return;
        }
    }
}
