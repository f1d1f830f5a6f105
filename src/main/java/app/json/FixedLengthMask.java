/*
 * InputMask subtype holding one final FixedLengthMaskSpec reference, with no logic.
 */
package app.json;

public final class FixedLengthMask extends InputMask {
    public final FixedLengthMaskSpec value;

    public FixedLengthMask(FixedLengthMaskSpec value) {
        this.value = value;
    }
}
