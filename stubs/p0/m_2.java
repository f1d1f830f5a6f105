// Stand-in for DivKit's obfuscated delete statement: removes the records the predicate matches and collects their ids.
package p0;

import java.util.Iterator;
import java.util.Set;

public class m_2 implements Runnable {
    public final ya.l_2 storage;
    public final n8.b_2 predicate;
    public final Set<Object> removed;

    public m_2(ya.l_2 storage, n8.b_2 predicate, Set<Object> removed) {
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
