package app.graph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.item.Item;

public final class Registry {

    public final Owner owner;
    public final LinkedHashMap entries;

    public Registry(Host host) {
        super();
        this.owner = host;
        // LinkedHashMap keeps entries in insertion order for iteration.
        this.entries = new LinkedHashMap();
    }

    /**
     * Wraps each item in list order. Every element must be an Item, or the cast throws. Capacity
     * comes from CollectionsKt.collectionSizeOrDefault with default 10.
     */
    public static ArrayList wrapAll(List items) {
        Iterable iterable = items;
        ArrayList wrapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            wrapped.add(new ItemWrapper((Item)next));
        }

        return wrapped;
    }
}
