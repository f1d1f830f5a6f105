/*
 * Sizing subtype holding one final FixedSizeSpec reference, with no logic.
 */
package app.json;

public final class FixedSizing extends Sizing {
    public final FixedSizeSpec value;

    public FixedSizing(FixedSizeSpec value) {
        this.value = value;
    }
}
