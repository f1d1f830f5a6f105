// Stand-in for DivKit's obfuscated stored-value declaration error.
package n8;

public class a_2 extends RuntimeException {
    public final int reason;

    public a_2(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }

    public a_2(String message, Throwable cause) {
        this(message, cause, 0);
    }
}
