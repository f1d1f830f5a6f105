package app.graph;

import app.item.Item;

/** Wraps one Item, as Registry.wrapAll makes them. */
public final class ItemWrapper {
    /**
     * Set once, so a wrapper always points at the same item.
     */
    public final Item item;

    public ItemWrapper(Item item) {
        this.item = item;
    }
}
