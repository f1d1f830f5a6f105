// Stand-in for the outlined platform metrics builders: d() error event, a() network event, k() sets the DRM type, j() a no-op.
package g4;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;

public final class MetricsEvents {
    public static PlaybackErrorEvent.Builder d() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder a() {
        return new NetworkEvent.Builder();
    }

    public static void k(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static void j() {
    }
}
