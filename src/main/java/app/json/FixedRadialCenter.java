/*
 * RadialCenter subtype holding one final FixedCenterSpec reference, with no logic.
 */
package app.json;

public final class FixedRadialCenter extends RadialCenter {
    public final FixedCenterSpec value;

    public FixedRadialCenter(FixedCenterSpec value) {
        this.value = value;
    }
}
