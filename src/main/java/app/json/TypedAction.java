/*
 * Action subtype holding one final TypedActionSpec reference, with no logic.
 */
package app.json;

public final class TypedAction extends Action {
    public final TypedActionSpec value;

    public TypedAction(TypedActionSpec value) {
        this.value = value;
    }
}
