/*
 * Binding subtype holding one final BindingSpec reference, with no logic.
 */
package app.json;

public final class VariableBinding extends Binding {
    public final BindingSpec value;

    public VariableBinding(BindingSpec value) {
        this.value = value;
    }
}
