/*
 * Fill subtype holding one final LinearGradientSpec reference, with no logic.
 */
package app.json;

public final class GradientFill extends Fill {
    public final LinearGradientSpec value;

    public GradientFill(LinearGradientSpec value) {
        this.value = value;
    }
}
