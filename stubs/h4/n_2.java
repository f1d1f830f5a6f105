// Stand-in for ExoPlayer's obfuscated AudioSink.InitializationException (b the audio track state).
package h4;

public class n_2 extends Exception {
    public int b;

    public n_2() {
    }

    public n_2(Throwable cause) {
        super(cause);
    }
}
