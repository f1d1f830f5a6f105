// Stand-in for Guava's obfuscated ImmutableList: an unmodifiable list of the given items.
package v6;

import java.util.AbstractList;
import java.util.Arrays;

public class ImmutableList extends AbstractList<Object> {
    public final Object[] items;

    public ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
