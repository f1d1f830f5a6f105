/*
 * Pivot subtype holding one final FixedPivotSpec reference, with no logic.
 */
package app.json;

public final class FixedPivot extends Pivot {
    public final FixedPivotSpec value;

    public FixedPivot(FixedPivotSpec value) {
        this.value = value;
    }
}
