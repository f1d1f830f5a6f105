// Stands in for Kotlin's collectionSizeOrDefault (internal to the stdlib).
package app.collect;

import java.util.Collection;

public final class Collections2 {
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
