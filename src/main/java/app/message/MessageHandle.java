package app.message;

import app.session.SessionId;

/** Stamps an analytics event with its session and the time it was made. */
public final class MessageHandle {
    public final SessionId session;
    /**
     * From createHandle, this is elapsedRealtime, so it does not follow wall-clock changes.
     */
    public final long realtimeMs;

    public MessageHandle(SessionId session, long realtimeMs) {
        this.session = session;
        this.realtimeMs = realtimeMs;
    }
}
