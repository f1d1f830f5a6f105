/*
 * RadialCenter subtype holding one final RelativeCenterSpec reference, with no logic.
 */
package app.json;

public final class RelativeRadialCenter extends RadialCenter {
    public final RelativeCenterSpec value;

    public RelativeRadialCenter(RelativeCenterSpec value) {
        this.value = value;
    }
}
