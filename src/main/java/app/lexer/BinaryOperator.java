package app.lexer;

/**
 * A punctuation character that operates on two arguments.
 */
public interface BinaryOperator extends Punctuation {
}
