/*
 * Pivot subtype holding one final PercentagePivotSpec reference, with no logic.
 */
package app.json;

public final class PercentagePivot extends Pivot {
    public final PercentagePivotSpec value;

    public PercentagePivot(PercentagePivotSpec value) {
        this.value = value;
    }
}
