/*
 * Count subtype holding one final FixedCountSpec reference, with no logic.
 */
package app.json;

public final class FixedCount extends Count {
    public final FixedCountSpec value;

    public FixedCount(FixedCountSpec value) {
        this.value = value;
    }
}
