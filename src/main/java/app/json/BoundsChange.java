/*
 * ChangeTransition subtype holding one final ChangeBoundsSpec reference, with no logic.
 */
package app.json;

public final class BoundsChange extends ChangeTransition {
    public final ChangeBoundsSpec value;

    public BoundsChange(ChangeBoundsSpec value) {
        this.value = value;
    }
}
