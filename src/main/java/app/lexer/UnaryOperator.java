package app.lexer;

/**
 * A punctuation character that operates on a single argument.
 */
public interface UnaryOperator extends Punctuation {
}
