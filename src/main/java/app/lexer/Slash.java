/*
 * Shared singleton binary-operator token; toString returns its one-character source text.
 */
package app.lexer;

/**
 * {@code /} forward slash.
 */
public final class Slash implements BinaryOperator {

    public static final Slash INSTANCE = new Slash();

    @Override
    public String toString() {
        return "/";
    }

}
