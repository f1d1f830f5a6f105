// Stand-in for ExoPlayer's obfuscated MediaMetricsListener: the fields and report steps its event code uses.
package g4;

import android.content.Context;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.ArrayList;
import java.util.List;

/**
 * Each report step only appends a tagged array to reports, where ExoPlayer builds metrics and
 * sends them to the playback session; the constructor links sessions back to this listener.
 */
public class MediaMetricsListener implements com.google.android.exoplayer2.analytics.AnalyticsListener {
    public final Context context;
    public final Sessions sessions = new Sessions();
    public final PlaybackSession playbackSession;
    public final long startTime;
    public PlaybackMetrics.Builder metricsBuilder;
    public int discontinuityReason;
    public int currentPlaybackState;
    public int currentNetworkType;
    public com.google.android.exoplayer2.ExoPlaybackException pendingError;
    public b0.PendingFormatUpdate pendingVideo;
    public b0.PendingFormatUpdate pendingAudio;
    public b0.PendingFormatUpdate pendingText;
    public boolean isSeeking;
    public int ioErrorType;
    public boolean hasFatalError;
    public int audioUnderruns;
    public boolean reportedEventsForCurrentSession;
    public final List<Object[]> reports = new ArrayList<>();

    public MediaMetricsListener(Context context, PlaybackSession session, long startTime) {
        this.context = context;
        this.playbackSession = session;
        this.startTime = startTime;
        sessions.listener = this;
    }

    public void maybeUpdateTimelineMetadata(Timeline timeline, MediaPeriodId periodId) {
        reports.add(new Object[]{"timeline", timeline, periodId});
    }

    public void onSessionFinished(EventTime eventTime, String sessionId) {
        reports.add(new Object[]{"session finished", sessionId});
    }

    public void reportVideoFormat(long time, com.google.android.exoplayer2.Format format, int reason) {
        reports.add(new Object[]{"video", format, reason});
    }

    public void reportAudioFormat(long time, com.google.android.exoplayer2.Format format, int reason) {
        reports.add(new Object[]{"audio", format, reason});
    }

    public void reportTextFormat(long time, com.google.android.exoplayer2.Format format, int reason) {
        reports.add(new Object[]{"text", format, reason});
    }

    /** Whether a pending format update belongs to the current session. */
    public boolean canReport(b0.PendingFormatUpdate update) {
        // A null current session id accepts any update here, while ExoPlayer requires the update's
        // session id to equal the active one.
        return update != null && (sessions.currentSessionId == null || sessions.currentSessionId.equals(update.sessionId));
    }

    /** Maps a DRM error code to the reported error code. */
    public static int drmErrorCode(int drmErrorCode) {
        switch (drmErrorCode) {
            case 1: return PlaybackErrorEvent.ERROR_DRM_SYSTEM_ERROR;
            case 2: return PlaybackErrorEvent.ERROR_DRM_PROVISIONING_FAILED;
            case 3: return PlaybackErrorEvent.ERROR_DRM_DEVICE_REVOKED;
            default: return PlaybackErrorEvent.ERROR_DRM_DISALLOWED_OPERATION;
        }
    }
}
