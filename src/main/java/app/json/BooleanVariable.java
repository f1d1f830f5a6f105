/*
 * Variable subtype holding one final BooleanVariableSpec reference, with no logic.
 */
package app.json;

public final class BooleanVariable extends Variable {
    public final BooleanVariableSpec value;

    public BooleanVariable(BooleanVariableSpec value) {
        this.value = value;
    }
}
