/*
 * Shared singleton unary-operator token; toString gives its sign when tokens are printed back.
 */
package app.lexer;

/**
 * {@code -} minus sign.
 */
public final class Minus implements UnaryOperator {

    public static final Minus INSTANCE = new Minus();

    @Override
    public String toString() {
        return "-";
    }

}
