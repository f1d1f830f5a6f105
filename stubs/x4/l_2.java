// Stand-in for ExoPlayer's obfuscated MediaCodecDecoderException (b diagnostic info).
package x4;

public class l_2 extends Exception {
    public String b;

    public l_2() {
    }

    public l_2(Throwable cause) {
        super(cause);
    }
}
