// Stand-in for ExoPlayer's obfuscated MediaMetricsListener.PendingFormatUpdate: format, selection reason, session id.
package b0;

public class PendingFormatUpdate {
    public final Object format;
    public final int selectionReason;
    public final Object sessionId;
    public final int kind;

    public PendingFormatUpdate(Object format, int reason, String sessionId, int kind) {
        this.format = format;
        this.selectionReason = reason;
        this.sessionId = sessionId;
        this.kind = kind;
    }
}
