// Stand-in for the UI library's error collectors: one collector per (tag, data) pair.
package m9;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorCollectors {
    private final Map<List<Object>, ErrorCollector> collectors = new HashMap<>();

    public ErrorCollector getOrCreate(Object tag, Object data) {
        return collectors.computeIfAbsent(List.of(String.valueOf(tag), String.valueOf(data)), k -> new ErrorCollector());
    }
}
