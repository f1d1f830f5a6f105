package app.lexer;

/**
 * A delimiter punctuation token.
 */
public interface Delimiter extends Punctuation {
}
