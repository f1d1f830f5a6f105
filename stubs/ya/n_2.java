// Stand-in for DivKit's obfuscated storage error.
package ya;

public class n_2 extends RuntimeException {
    public n_2(String message, Throwable cause) {
        super(message, cause);
    }
}
