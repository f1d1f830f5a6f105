// Stand-in for ExoPlayer's obfuscated HttpDataSource.HttpDataSourceException (d the type, 1 = open).
package v5;

public class e0_2 extends java.io.IOException {
    public int d;

    public e0_2() {
    }

    public e0_2(Throwable cause) {
        super(cause);
    }
}
