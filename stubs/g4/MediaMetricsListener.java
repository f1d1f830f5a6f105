// Stand-in for ExoPlayer's obfuscated MediaMetricsListener: the fields and report steps its event code uses.
package g4;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;

import java.util.ArrayList;
import java.util.List;

public class MediaMetricsListener implements AnalyticsListener {
    public final Context a;
    public final Sessions b = new Sessions();
    public final PlaybackSession c;
    public final long d;
    public PlaybackMetrics.Builder j;
    public int k;
    public int l;
    public int m;
    public f4.q_2 n;
    public b0.PendingFormatUpdate o;
    public b0.PendingFormatUpdate p;
    public b0.PendingFormatUpdate q;
    public boolean u;
    public int v;
    public boolean w;
    public int z;
    public boolean A;
    public final List<Object[]> reports = new ArrayList<>();

    public MediaMetricsListener(Context context, PlaybackSession session, long startTime) {
        this.a = context;
        this.c = session;
        this.d = startTime;
        b.d = this;
    }

    public void f(EventTime.Timeline timeline, EventTime.MediaPeriodId periodId) {
        reports.add(new Object[]{"timeline", timeline, periodId});
    }

    public void i(EventTime eventTime, String sessionId) {
        reports.add(new Object[]{"session finished", sessionId});
    }

    public void g(long time, f4.t0_2 format, int reason) {
        reports.add(new Object[]{"video", format, reason});
    }

    public void d(long time, f4.t0_2 format, int reason) {
        reports.add(new Object[]{"audio", format, reason});
    }

    public void e(long time, f4.t0_2 format, int reason) {
        reports.add(new Object[]{"text", format, reason});
    }

    /** Whether a pending format update belongs to the current session. */
    public boolean a(b0.PendingFormatUpdate update) {
        return update != null && (b.f == null || b.f.equals(update.sessionId));
    }

    /** Maps a DRM error code to the reported error code. */
    public static int c(int drmErrorCode) {
        switch (drmErrorCode) {
            case 1: return 27;
            case 2: return 24;
            case 3: return 29;
            default: return 26;
        }
    }
}
