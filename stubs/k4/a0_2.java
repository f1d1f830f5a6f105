// Stand-in for ExoPlayer's obfuscated UnsupportedDrmException.
package k4;

public class a0_2 extends Exception {
    public a0_2() {
    }

    public a0_2(Throwable cause) {
        super(cause);
    }
}
