// Stand-in for ExoPlayer's obfuscated FileDataSource.FileDataSourceException.
package v5;

public class a0_2 extends java.io.IOException {
    public a0_2() {
    }

    public a0_2(Throwable cause) {
        super(cause);
    }
}
