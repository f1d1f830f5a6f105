// Stand-in for DivKit's obfuscated load result: a the records found, b the errors; c the empty result.
package app.graph;

import java.util.Collections;
import java.util.List;

public class LoadResult {
    public static final LoadResult c = new LoadResult(Collections.emptyList(), Collections.emptyList());
    public final List<?> a;
    public final List<?> b;

    public LoadResult(List<?> a, List<?> b) {
        this.a = a;
        this.b = b;
    }
}
