/*
 * AppearanceTransition subtype holding one final FadeTransitionSpec reference, with no logic.
 */
package app.json;

public final class FadeAppearance extends AppearanceTransition {
    public final FadeTransitionSpec value;

    public FadeAppearance(FadeTransitionSpec value) {
        this.value = value;
    }
}
