/*
 * Variable subtype holding one final UrlVariableSpec reference, with no logic.
 */
package app.json;

public final class UrlVariable extends Variable {
    public final UrlVariableSpec value;

    public UrlVariable(UrlVariableSpec value) {
        this.value = value;
    }
}
