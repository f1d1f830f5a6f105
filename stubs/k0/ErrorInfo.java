// Stand-in for ExoPlayer's obfuscated MediaMetricsListener.ErrorInfo: a error code, b sub-error code.
package k0;

public class ErrorInfo {
    public final int a;
    public final int b;

    public ErrorInfo(int errorCode, int subErrorCode) {
        this.a = errorCode;
        this.b = subErrorCode;
    }
}
