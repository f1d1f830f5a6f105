// Stand-in for ExoPlayer's obfuscated DefaultPlaybackSessionManager, as the metrics listener reads it.
package g4;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.LinkedHashMap;

public class Sessions {
    public Timeline currentTimeline = Timeline.EMPTY;
    public final LinkedHashMap<String, SessionDescriptor> sessionsById = new LinkedHashMap<>();
    public String currentSessionId;
    public Object listener;
    public final Timeline.Period period = new Timeline.Period();
    public final java.util.List<EventTime> updates = new java.util.ArrayList<>();

    /** The session of a window and period, created on first use. */
    public SessionDescriptor getOrAddSession(int windowIndex, MediaPeriodId periodId) {
        String id = windowIndex + ":" + periodId.periodUid;
        SessionDescriptor session = sessionsById.get(id);
        if (session == null) sessionsById.put(id, session = new SessionDescriptor(id, windowIndex));
        return session;
    }

    /**
     * Each update method here only records the event time; ExoPlayer's manager updates session
     * states and reports them to its listener.
     */
    public void updateCurrentSession(EventTime eventTime) {
        updates.add(eventTime);
    }

    public void updateSessions(EventTime eventTime) {
        updates.add(eventTime);
    }

    public void updateSessionsWithDiscontinuity(EventTime eventTime, int reason) {
        updates.add(eventTime);
    }

    public void finishAllSessions(EventTime eventTime) {
        updates.add(eventTime);
    }
}
