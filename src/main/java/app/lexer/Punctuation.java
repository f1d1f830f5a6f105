package app.lexer;

/**
 * A punctuation token.
 */
public interface Punctuation extends Token {
}
