/*
 * Variable subtype holding one final IntegerVariableSpec reference, with no logic.
 */
package app.json;

public final class IntegerVariable extends Variable {
    public final IntegerVariableSpec value;

    public IntegerVariable(IntegerVariableSpec value) {
        this.value = value;
    }
}
