/*
 * GradientRadius subtype holding one final FixedRadiusSpec reference, with no logic.
 */
package app.json;

public final class FixedRadius extends GradientRadius {
    public final FixedRadiusSpec value;

    public FixedRadius(FixedRadiusSpec value) {
        this.value = value;
    }
}
