/*
 * Stroke subtype holding one final DashedStrokeSpec reference, with no logic.
 */
package app.json;

public final class DashedStroke extends Stroke {
    public final DashedStrokeSpec value;

    public DashedStroke(DashedStrokeSpec value) {
        this.value = value;
    }
}
