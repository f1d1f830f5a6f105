// Stand-in for ExoPlayer's obfuscated UdpDataSource.UdpDataSourceException.
package v5;

public class UdpDataSourceException extends java.io.IOException {
    public UdpDataSourceException() {
    }

    public UdpDataSourceException(Throwable cause) {
        super(cause);
    }
}
