// Stand-in for ExoPlayer's obfuscated MediaMetricsListener.ErrorInfo: the error code and sub-error code.
package k0;

public class ErrorInfo {
    public final int errorCode;
    public final int subErrorCode;

    public ErrorInfo(int errorCode, int subErrorCode) {
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
    }
}
