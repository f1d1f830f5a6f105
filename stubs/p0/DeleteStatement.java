// Stand-in for DivKit's obfuscated delete statement: removes the records the predicate matches and collects their ids.
package p0;

import java.util.Iterator;
import java.util.Set;

public class DeleteStatement implements Runnable {
    public final ya.JsonStorage storage;
    public final n8.IdPredicate predicate;
    public final Set<Object> removed;

    public DeleteStatement(ya.JsonStorage storage, n8.IdPredicate predicate, Set<Object> removed) {
        this.storage = storage;
        this.predicate = predicate;
        this.removed = removed;
    }

    @Override
    public void run() {
        for (Iterator<String> ids = storage.records.keySet().iterator(); ids.hasNext(); ) {
            String id = ids.next();
            if (predicate.test(id)) {
                ids.remove();
                removed.add(id);
            }
        }
    }
}
