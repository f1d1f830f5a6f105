/*
 * AppearanceTransition subtype holding one final SlideTransitionSpec reference, with no logic.
 */
package app.json;

public final class SlideAppearance extends AppearanceTransition {
    public final SlideTransitionSpec value;

    public SlideAppearance(SlideTransitionSpec value) {
        this.value = value;
    }
}
