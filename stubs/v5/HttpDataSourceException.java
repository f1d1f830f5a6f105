// Stand-in for ExoPlayer's obfuscated HttpDataSource.HttpDataSourceException (d the type, 1 = open).
package v5;

public class HttpDataSourceException extends java.io.IOException {
    public int d;

    public HttpDataSourceException() {
    }

    public HttpDataSourceException(Throwable cause) {
        super(cause);
    }
}
