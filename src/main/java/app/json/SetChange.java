/*
 * ChangeTransition subtype holding one final ChangeSetSpec reference, with no logic.
 */
package app.json;

public final class SetChange extends ChangeTransition {
    public final ChangeSetSpec value;

    public SetChange(ChangeSetSpec value) {
        this.value = value;
    }
}
