/*
 * Literal token holding a boolean. Equality and hashing use only that value, so two instances with
 * the same value are equal, and they hash to 1 for true and 0 for false.
 */
package app.lexer;

/**
 * Boolean literal, {@code true} or {@code false}.
 */
public final class BoolLiteral implements Literal {

    public final boolean value;

    public BoolLiteral(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Bool(value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        return this.value ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BoolLiteral)) return false;
        return this.value == ((BoolLiteral) other).value;
    }

}
