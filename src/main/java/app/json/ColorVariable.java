/*
 * Variable subtype holding one final ColorVariableSpec reference, with no logic.
 */
package app.json;

public final class ColorVariable extends Variable {
    public final ColorVariableSpec value;

    public ColorVariable(ColorVariableSpec value) {
        this.value = value;
    }
}
