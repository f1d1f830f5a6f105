/*
 * Variable subtype holding one final DictVariableSpec reference, with no logic.
 */
package app.json;

public final class DictVariable extends Variable {
    public final DictVariableSpec value;

    public DictVariable(DictVariableSpec value) {
        this.value = value;
    }
}
