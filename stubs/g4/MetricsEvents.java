// Stand-in for the outlined platform metrics builders: errorEvent() and networkEvent() builders, setDrmType(), j() a no-op.
package g4;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;

public final class MetricsEvents {
    public static PlaybackErrorEvent.Builder errorEvent() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder networkEvent() {
        return new NetworkEvent.Builder();
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void j() {
    }
}
