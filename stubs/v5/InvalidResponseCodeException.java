// Stand-in for ExoPlayer's obfuscated HttpDataSource.InvalidResponseCodeException (f the response code).
package v5;

public class InvalidResponseCodeException extends java.io.IOException {
    public int f;

    public InvalidResponseCodeException() {
    }

    public InvalidResponseCodeException(Throwable cause) {
        super(cause);
    }
}
