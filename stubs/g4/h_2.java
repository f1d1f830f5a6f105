// Stand-in for ExoPlayer's obfuscated DefaultPlaybackSessionManager.SessionDescriptor: a session id, e whether it was reported active.
package g4;

public class h_2 {
    public final String a;
    public final int windowIndex;
    public boolean e;

    public h_2(String sessionId, int windowIndex) {
        this.a = sessionId;
        this.windowIndex = windowIndex;
    }

    /** Whether the session still exists after the timeline changed from previous to current. */
    public boolean b(b_2.Timeline previous, b_2.Timeline current) {
        return current != null && (current.windows.isEmpty() || current.windows.containsValue(windowIndex));
    }

    /** Whether the session has finished at eventTime. */
    public boolean a(b_2 eventTime) {
        return false;
    }
}
