/*
 * Shared singleton punctuation token whose toString gives the period character.
 */
package app.lexer;

/**
 * {@code .} dot.
 */
public final class Dot implements Punctuation {

    public static final Dot INSTANCE = new Dot();

    @Override
    public String toString() {
        return ".";
    }

}
