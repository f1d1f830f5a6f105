/*
 * Sizing subtype holding one final MatchParentSpec reference, with no logic.
 */
package app.json;

public final class MatchParentSizing extends Sizing {
    public final MatchParentSpec value;

    public MatchParentSizing(MatchParentSpec value) {
        this.value = value;
    }
}
