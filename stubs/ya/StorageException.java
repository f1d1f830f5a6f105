// Stand-in for DivKit's obfuscated storage error.
package ya;

public class StorageException extends RuntimeException {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
