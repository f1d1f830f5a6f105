/*
 * Animator subtype holding one final NumberAnimatorSpec reference, with no logic.
 */
package app.json;

public final class NumberAnimator extends Animator {
    public final NumberAnimatorSpec value;

    public NumberAnimator(NumberAnimatorSpec value) {
        this.value = value;
    }
}
