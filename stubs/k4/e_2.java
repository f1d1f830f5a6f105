// Stand-in for ExoPlayer's obfuscated KeysExpiredException.
package k4;

public class e_2 extends Exception {
    public e_2() {
    }

    public e_2(Throwable cause) {
        super(cause);
    }
}
