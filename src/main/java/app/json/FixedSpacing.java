/*
 * Spacing subtype holding one final FixedSpacingSpec reference, with no logic.
 */
package app.json;

public final class FixedSpacing extends Spacing {
    public final FixedSpacingSpec value;

    public FixedSpacing(FixedSpacingSpec value) {
        this.value = value;
    }
}
