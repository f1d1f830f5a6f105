/*
 * Shared singleton token, not punctuation, whose toString yields the closing parenthesis.
 */
package app.lexer;

/**
 * {@code )} close parenthesis.
 */
public final class CloseParen implements Token {

    public static final CloseParen INSTANCE = new CloseParen();

    @Override
    public String toString() {
        return ")";
    }

}
