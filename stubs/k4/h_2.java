// Stand-in for ExoPlayer's obfuscated DrmSession.DrmSessionException.
package k4;

public class h_2 extends java.io.IOException {
    public h_2() {
    }

    public h_2(Throwable cause) {
        super(cause);
    }
}
