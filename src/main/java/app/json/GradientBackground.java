/*
 * Background subtype holding one final LinearGradientSpec reference, with no logic.
 */
package app.json;

public final class GradientBackground extends Background {
    public final LinearGradientSpec value;

    public GradientBackground(LinearGradientSpec value) {
        this.value = value;
    }
}
