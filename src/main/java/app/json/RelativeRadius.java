/*
 * GradientRadius subtype holding one final RelativeRadiusSpec reference, with no logic.
 */
package app.json;

public final class RelativeRadius extends GradientRadius {
    public final RelativeRadiusSpec value;

    public RelativeRadius(RelativeRadiusSpec value) {
        this.value = value;
    }
}
