// Stand-in for the UI library's expression resolver: g maps variable names to the expressions using them,
// f caches evaluated expressions, h maps expressions to their observers.
package l8;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<String, Object> g = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> h = new HashMap<>();
}
