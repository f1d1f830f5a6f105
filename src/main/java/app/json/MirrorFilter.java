/*
 * Filter subtype holding one final MirrorFilterSpec reference, with no logic.
 */
package app.json;

public final class MirrorFilter extends Filter {
    public final MirrorFilterSpec value;

    public MirrorFilter(MirrorFilterSpec value) {
        this.value = value;
    }
}
