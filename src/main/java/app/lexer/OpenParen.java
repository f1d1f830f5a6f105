/*
 * Shared singleton plain token, not punctuation; toString returns the opening parenthesis.
 */
package app.lexer;

/**
 * {@code (} open parenthesis.
 */
public final class OpenParen implements Token {

    public static final OpenParen INSTANCE = new OpenParen();

    @Override
    public String toString() {
        return "(";
    }

}
