/*
 * Shared singleton plain token, not punctuation, printed by toString.
 */
package app.lexer;

/**
 * {@code ,} comma.
 */
public final class Comma implements Token {

    public static final Comma INSTANCE = new Comma();

    @Override
    public String toString() {
        return ",";
    }

}
