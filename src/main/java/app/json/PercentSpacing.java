/*
 * Spacing subtype holding one final PercentSpacingSpec reference, with no logic.
 */
package app.json;

public final class PercentSpacing extends Spacing {
    public final PercentSpacingSpec value;

    public PercentSpacing(PercentSpacingSpec value) {
        this.value = value;
    }
}
