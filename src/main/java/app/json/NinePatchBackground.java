/*
 * Background subtype holding one final NinePatchSpec reference, with no logic.
 */
package app.json;

public final class NinePatchBackground extends Background {
    public final NinePatchSpec value;

    public NinePatchBackground(NinePatchSpec value) {
        this.value = value;
    }
}
