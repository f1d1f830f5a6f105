// Stand-in for Guava's obfuscated ImmutableList factory: firstItems(count, items) lists the first count items.
package v6;

import java.util.Arrays;

public class ImmutableLists {
    public static ImmutableList firstItems(int count, Object[] items) {
        return new ImmutableList(Arrays.copyOf(items, count));
    }
}
