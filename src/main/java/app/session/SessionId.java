package app.session;

/** Identifies one playback session; analytics events are stamped with the current one. */
public final class SessionId {
}
