/*
 * Shared singleton unary-operator token; toString returns its one-character sign.
 */
package app.lexer;

/**
 * {@code +} plus sign.
 */
public final class Plus implements UnaryOperator {

    public static final Plus INSTANCE = new Plus();

    @Override
    public String toString() {
        return "+";
    }

}
