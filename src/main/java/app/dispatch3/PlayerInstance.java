package app.dispatch3;

import app.event.Event;

/** Receives a video renderer's events from an {@link EventDispatcher}. */
public interface PlayerInstance {

    /** The renderer was disabled; {@code counters} holds its final counts. */
    void onVideoDisabled(Event counters);
}
