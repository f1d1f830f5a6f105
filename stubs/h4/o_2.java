// Stand-in for ExoPlayer's obfuscated AudioSink.WriteException (b the error code).
package h4;

public class o_2 extends Exception {
    public int b;

    public o_2() {
    }

    public o_2(Throwable cause) {
        super(cause);
    }
}
