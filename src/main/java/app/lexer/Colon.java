/*
 * Shared singleton punctuation token; toString returns its one-character source text.
 */
package app.lexer;

/**
 * {@code :} colon.
 */
public final class Colon implements Punctuation {

    public static final Colon INSTANCE = new Colon();

    @Override
    public String toString() {
        return ":";
    }

}
