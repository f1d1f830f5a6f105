// Stand-in for DivKit's obfuscated load result: the records found and the errors; EMPTY the empty result.
package app.graph;

import java.util.Collections;
import java.util.List;

public class LoadResult {
    public static final LoadResult EMPTY = new LoadResult(Collections.emptyList(), Collections.emptyList());
    public final List<?> records;
    public final List<?> errors;

    public LoadResult(List<?> records, List<?> errors) {
        this.records = records;
        this.errors = errors;
    }
}
