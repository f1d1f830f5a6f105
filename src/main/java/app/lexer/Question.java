/*
 * Shared singleton punctuation token whose toString returns the question-mark character.
 */
package app.lexer;

/**
 * {@code ?} question mark.
 */
public final class Question implements Punctuation {

    public static final Question INSTANCE = new Question();

    @Override
    public String toString() {
        return "?";
    }

}
