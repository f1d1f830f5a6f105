// Stand-in for ExoPlayer's obfuscated DefaultPlaybackSessionManager, as the metrics listener reads it.
package g4;

import java.util.LinkedHashMap;

public class Sessions {
    public EventTime.Timeline currentTimeline = new EventTime.Timeline();
    public final LinkedHashMap<String, SessionDescriptor> sessionsById = new LinkedHashMap<>();
    public String currentSessionId;
    public Object listener;
    public final EventTime.Period period = new EventTime.Period();
    public final java.util.List<EventTime> updates = new java.util.ArrayList<>();

    /** The session of a window and period, created on first use. */
    public SessionDescriptor getOrAddSession(int windowIndex, EventTime.MediaPeriodId periodId) {
        String id = windowIndex + ":" + periodId.periodUid;
        SessionDescriptor session = sessionsById.get(id);
        if (session == null) sessionsById.put(id, session = new SessionDescriptor(id, windowIndex));
        return session;
    }

    public void c(EventTime eventTime) {
        updates.add(eventTime);
    }

    public void d(EventTime eventTime) {
        updates.add(eventTime);
    }

    public void e(EventTime eventTime, int reason) {
        updates.add(eventTime);
    }

    public void a(EventTime eventTime) {
        updates.add(eventTime);
    }
}
