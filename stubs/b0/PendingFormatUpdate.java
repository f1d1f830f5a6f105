// Stand-in for ExoPlayer's obfuscated MediaMetricsListener.PendingFormatUpdate: d format, c selection reason, f session id.
package b0;

public class PendingFormatUpdate {
    public final Object d;
    public final int c;
    public final Object f;
    public final int kind;

    public PendingFormatUpdate(Object format, int reason, String sessionId, int kind) {
        this.d = format;
        this.c = reason;
        this.f = sessionId;
        this.kind = kind;
    }
}
