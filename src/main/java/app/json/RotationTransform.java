/*
 * Transform subtype holding one final RotationSpec reference, with no logic.
 */
package app.json;

public final class RotationTransform extends Transform {
    public final RotationSpec value;

    public RotationTransform(RotationSpec value) {
        this.value = value;
    }
}
