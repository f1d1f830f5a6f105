/*
 * AppearanceTransition subtype holding one final ScaleTransitionSpec reference, with no logic.
 */
package app.json;

public final class ScaleAppearance extends AppearanceTransition {
    public final ScaleTransitionSpec value;

    public ScaleAppearance(ScaleTransitionSpec value) {
        this.value = value;
    }
}
