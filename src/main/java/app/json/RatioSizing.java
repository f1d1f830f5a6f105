/*
 * Sizing subtype holding one final RatioSizeSpec reference, with no logic.
 */
package app.json;

public final class RatioSizing extends Sizing {
    public final RatioSizeSpec value;

    public RatioSizing(RatioSizeSpec value) {
        this.value = value;
    }
}
