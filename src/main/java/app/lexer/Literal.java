package app.lexer;

/**
 * A literal value token.
 */
public interface Literal extends Token {
}
