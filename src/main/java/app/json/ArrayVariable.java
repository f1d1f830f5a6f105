/*
 * Variable subtype holding one final ArrayVariableSpec reference, with no logic.
 */
package app.json;

public final class ArrayVariable extends Variable {
    public final ArrayVariableSpec value;

    public ArrayVariable(ArrayVariableSpec value) {
        this.value = value;
    }
}
