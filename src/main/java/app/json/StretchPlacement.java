/*
 * ItemPlacement subtype holding one final StretchPlacementSpec reference, with no logic.
 */
package app.json;

public final class StretchPlacement extends ItemPlacement {
    public final StretchPlacementSpec value;

    public StretchPlacement(StretchPlacementSpec value) {
        this.value = value;
    }
}
