/*
 * Sizing subtype holding one final WrapContentSpec reference, with no logic.
 */
package app.json;

public final class WrapContentSizing extends Sizing {
    public final WrapContentSpec value;

    public WrapContentSizing(WrapContentSpec value) {
        this.value = value;
    }
}
