package app.lexer;

/**
 * A binary operator that compares its two arguments.
 */
public interface ComparisonOperator extends BinaryOperator {
}
