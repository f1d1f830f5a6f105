/*
 * ItemPlacement subtype holding one final DefaultPlacementSpec reference, with no logic.
 */
package app.json;

public final class DefaultPlacement extends ItemPlacement {
    public final DefaultPlacementSpec value;

    public DefaultPlacement(DefaultPlacementSpec value) {
        this.value = value;
    }
}
