/*
 * Variable subtype holding one final NumberVariableSpec reference, with no logic.
 */
package app.json;

public final class NumberVariable extends Variable {
    public final NumberVariableSpec value;

    public NumberVariable(NumberVariableSpec value) {
        this.value = value;
    }
}
