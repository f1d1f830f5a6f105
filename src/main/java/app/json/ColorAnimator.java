/*
 * Animator subtype holding one final ColorAnimatorSpec reference, with no logic.
 */
package app.json;

public final class ColorAnimator extends Animator {
    public final ColorAnimatorSpec value;

    public ColorAnimator(ColorAnimatorSpec value) {
        this.value = value;
    }
}
