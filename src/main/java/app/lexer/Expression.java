package app.lexer;

/**
 * An expression token.
 */
public interface Expression extends Token {
}
