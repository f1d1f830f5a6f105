/*
 * Shared singleton comparison-operator token whose toString returns its two-character text.
 */
package app.lexer;

/**
 * {@code !=} not equal to.
 */
public final class NotEqual implements ComparisonOperator {

    public static final NotEqual INSTANCE = new NotEqual();

    @Override
    public String toString() {
        return "!=";
    }

}
