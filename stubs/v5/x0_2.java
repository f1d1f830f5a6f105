// Stand-in for ExoPlayer's obfuscated UdpDataSource.UdpDataSourceException.
package v5;

public class x0_2 extends java.io.IOException {
    public x0_2() {
    }

    public x0_2(Throwable cause) {
        super(cause);
    }
}
