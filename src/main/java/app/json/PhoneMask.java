/*
 * InputMask subtype holding one final PhoneMaskSpec reference, with no logic.
 */
package app.json;

public final class PhoneMask extends InputMask {
    public final PhoneMaskSpec value;

    public PhoneMask(PhoneMaskSpec value) {
        this.value = value;
    }
}
