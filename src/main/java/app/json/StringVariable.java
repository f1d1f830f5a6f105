/*
 * Variable subtype holding one final StringVariableSpec reference, with no logic.
 */
package app.json;

public final class StringVariable extends Variable {
    public final StringVariableSpec value;

    public StringVariable(StringVariableSpec value) {
        this.value = value;
    }
}
