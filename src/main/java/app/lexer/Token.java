package app.lexer;

/**
 * A token of the expression lexer.
 */
public interface Token {
}
