// Stand-in for ExoPlayer's obfuscated HttpDataSource.InvalidContentTypeException.
package v5;

public class InvalidContentTypeException extends java.io.IOException {
    public InvalidContentTypeException() {
    }

    public InvalidContentTypeException(Throwable cause) {
        super(cause);
    }
}
