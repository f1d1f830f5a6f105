// Stand-in for ExoPlayer's obfuscated HttpDataSource.InvalidResponseCodeException (f the response code).
package v5;

public class g0_2 extends java.io.IOException {
    public int f;

    public g0_2() {
    }

    public g0_2(Throwable cause) {
        super(cause);
    }
}
