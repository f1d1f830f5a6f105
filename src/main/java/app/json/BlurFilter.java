/*
 * Filter subtype holding one final BlurFilterSpec reference, with no logic.
 */
package app.json;

public final class BlurFilter extends Filter {
    public final BlurFilterSpec value;

    public BlurFilter(BlurFilterSpec value) {
        this.value = value;
    }
}
