// Stand-in for ExoPlayer's obfuscated HttpDataSource.InvalidContentTypeException.
package v5;

public class f0_2 extends java.io.IOException {
    public f0_2() {
    }

    public f0_2(Throwable cause) {
        super(cause);
    }
}
