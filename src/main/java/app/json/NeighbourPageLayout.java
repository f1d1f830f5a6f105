/*
 * PageLayout subtype holding one final NeighbourPageSpec reference, with no logic.
 */
package app.json;

public final class NeighbourPageLayout extends PageLayout {
    public final NeighbourPageSpec value;

    public NeighbourPageLayout(NeighbourPageSpec value) {
        this.value = value;
    }
}
