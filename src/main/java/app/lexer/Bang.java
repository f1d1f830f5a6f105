/*
 * Shared singleton unary-operator token; toString returns its source text.
 */
package app.lexer;

/**
 * {@code !} bang.
 */
public final class Bang implements UnaryOperator {

    public static final Bang INSTANCE = new Bang();

    @Override
    public String toString() {
        return "!";
    }

}
