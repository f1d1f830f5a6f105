// Stand-in for an obfuscated converter holder: TO_BOOLEAN turns a JSON boolean, or the numbers 0 and 1, into a Boolean.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class BooleanConverters {
    public static final Function1<Object, Object> TO_BOOLEAN = v -> {
        if (v instanceof Boolean) return v;
        if (v instanceof Number) {
            int n = ((Number) v).intValue();
            return n == 0 ? Boolean.FALSE : n == 1 ? Boolean.TRUE : null;
        }
        return null;
    };
}
