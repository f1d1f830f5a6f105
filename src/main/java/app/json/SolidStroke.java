/*
 * Stroke subtype holding one final SolidStrokeSpec reference, with no logic.
 */
package app.json;

public final class SolidStroke extends Stroke {
    public final SolidStrokeSpec value;

    public SolidStroke(SolidStrokeSpec value) {
        this.value = value;
    }
}
