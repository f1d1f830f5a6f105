/*
 * AppearanceTransition subtype holding one final TransitionSetSpec reference, with no logic.
 */
package app.json;

public final class SetAppearance extends AppearanceTransition {
    public final TransitionSetSpec value;

    public SetAppearance(TransitionSetSpec value) {
        this.value = value;
    }
}
