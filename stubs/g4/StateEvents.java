// Stand-in for the outlined platform metrics builders: stateEvent() builder; B() and n() no-ops.
package g4;

import android.media.metrics.PlaybackStateEvent;

public final class StateEvents {
    public static PlaybackStateEvent.Builder stateEvent() {
        return new PlaybackStateEvent.Builder();
    }

    public static void B() {
    }

    public static void n() {
    }
}
