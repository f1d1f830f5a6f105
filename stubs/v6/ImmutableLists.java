// Stand-in for Guava's obfuscated ImmutableList factory: l(count, items) lists the first count items.
package v6;

import java.util.Arrays;

public class ImmutableLists {
    public static ImmutableList l(int count, Object[] items) {
        return new ImmutableList(Arrays.copyOf(items, count));
    }
}
