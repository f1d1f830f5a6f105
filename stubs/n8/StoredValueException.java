// Stand-in for DivKit's obfuscated stored-value declaration error.
package n8;

public class StoredValueException extends RuntimeException {
    public final int reason;

    public StoredValueException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }

    public StoredValueException(String message, Throwable cause) {
        this(message, cause, 0);
    }
}
