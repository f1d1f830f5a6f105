// Stand-in for ExoPlayer's obfuscated DefaultPlaybackSessionManager.SessionDescriptor: session id and whether it was reported active.
package g4;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;

public class SessionDescriptor {
    public final String sessionId;
    public final int windowIndex;
    public boolean isActive;

    public SessionDescriptor(String sessionId, int windowIndex) {
        this.sessionId = sessionId;
        this.windowIndex = windowIndex;
    }

    /** Whether the session still exists after the timeline changed from previous to current. */
    public boolean stillExists(Timeline previous, Timeline current) {
        return current != null && (current.isEmpty() || windowIndex < current.getWindowCount());
    }

    /** Whether the session has finished at eventTime. */
    public boolean isFinishedAt(EventTime eventTime) {
        // Never finished in this stub; ExoPlayer compares window and sequence numbers with the
        // event's.
        return false;
    }
}
