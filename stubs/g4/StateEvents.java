// Stand-in for the outlined platform metrics builders: h() state event; B() and n() no-ops.
package g4;

import android.media.metrics.PlaybackStateEvent;

public final class StateEvents {
    public static PlaybackStateEvent.Builder h() {
        return new PlaybackStateEvent.Builder();
    }

    public static void B() {
    }

    public static void n() {
    }
}
