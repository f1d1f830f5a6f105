// Stand-in for ExoPlayer's obfuscated FileDataSource.FileDataSourceException.
package v5;

public class FileDataSourceException extends java.io.IOException {
    public FileDataSourceException() {
    }

    public FileDataSourceException(Throwable cause) {
        super(cause);
    }
}
