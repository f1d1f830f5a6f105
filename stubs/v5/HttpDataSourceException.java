// Stand-in for ExoPlayer's obfuscated HttpDataSource.HttpDataSourceException (type: 1 = open).
package v5;

public class HttpDataSourceException extends java.io.IOException {
    public int type;

    public HttpDataSourceException() {
    }

    public HttpDataSourceException(Throwable cause) {
        super(cause);
    }
}
