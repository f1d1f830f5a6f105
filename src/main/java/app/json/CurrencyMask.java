/*
 * InputMask subtype holding one final CurrencyMaskSpec reference, with no logic.
 */
package app.json;

public final class CurrencyMask extends InputMask {
    public final CurrencyMaskSpec value;

    public CurrencyMask(CurrencyMaskSpec value) {
        this.value = value;
    }
}
