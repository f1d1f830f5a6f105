// Stand-in for ExoPlayer's obfuscated DefaultPlaybackSessionManager, as the metrics listener reads it.
package g4;

import java.util.LinkedHashMap;

public class Sessions {
    public b_2.Timeline e = new b_2.Timeline();
    public final LinkedHashMap<String, h_2> c = new LinkedHashMap<>();
    public String f;
    public Object d;
    public final b_2.Period b = new b_2.Period();
    public final java.util.List<b_2> updates = new java.util.ArrayList<>();

    /** The session of a window and period, created on first use. */
    public h_2 b(int windowIndex, b_2.MediaPeriodId periodId) {
        String id = windowIndex + ":" + periodId.a;
        h_2 session = c.get(id);
        if (session == null) c.put(id, session = new h_2(id, windowIndex));
        return session;
    }

    public void c(b_2 eventTime) {
        updates.add(eventTime);
    }

    public void d(b_2 eventTime) {
        updates.add(eventTime);
    }

    public void e(b_2 eventTime, int reason) {
        updates.add(eventTime);
    }

    public void a(b_2 eventTime) {
        updates.add(eventTime);
    }
}
