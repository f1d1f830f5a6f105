/*
 * Shared singleton punctuation token for a two-character sequence, which toString prints back.
 */
package app.lexer;

/**
 * {@code !:} bang-colon sequence.
 */
public final class BangColon implements Punctuation {

    public static final BangColon INSTANCE = new BangColon();

    @Override
    public String toString() {
        return "!:";
    }

}
