package app.event;

/** A renderer's decoder counters; a dispatcher syncs on it before handing it to another thread. */
public class Event {
}
