// Stand-in for ExoPlayer's obfuscated MediaMetricsListener.ErrorInfo: a error code, b sub-error code.
package k0;

public class x_2 {
    public final int a;
    public final int b;

    public x_2(int errorCode, int subErrorCode) {
        this.a = errorCode;
        this.b = subErrorCode;
    }
}
