// Stand-in for Guava's package-private ImmutableList.asImmutableList: firstItems(count, items) lists the first count items.
package v6;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public class ImmutableLists {
    public static ImmutableList<Object> firstItems(int count, Object[] items) {
        return ImmutableList.copyOf(Arrays.copyOf(items, count));
    }
}
