// Stand-in for ExoPlayer's obfuscated HttpDataSource.InvalidResponseCodeException (responseCode).
package v5;

public class InvalidResponseCodeException extends java.io.IOException {
    public int responseCode;

    public InvalidResponseCodeException() {
    }

    public InvalidResponseCodeException(Throwable cause) {
        super(cause);
    }
}
