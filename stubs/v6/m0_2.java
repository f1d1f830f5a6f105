// Stand-in for Guava's obfuscated ImmutableList factory: l(count, items) lists the first count items.
package v6;

import java.util.Arrays;

public class m0_2 {
    public static d1_2 l(int count, Object[] items) {
        return new d1_2(Arrays.copyOf(items, count));
    }
}
