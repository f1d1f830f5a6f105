// Stand-in for ExoPlayer's obfuscated MediaCodecRenderer.DecoderInitializationException (f diagnostic info).
package x4;

public class q_2 extends Exception {
    public String f;

    public q_2() {
    }

    public q_2(Throwable cause) {
        super(cause);
    }
}
