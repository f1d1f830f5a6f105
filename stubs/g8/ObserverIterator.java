// Stand-in for the UI library's observer-list iterator: walks a snapshot, so observers may unsubscribe.
package g8;

import java.util.ArrayList;
import java.util.Iterator;

public class ObserverIterator implements Iterator<Object> {
    private final Iterator<Object> it;

    public ObserverIterator(ObserverList list) { it = new ArrayList<>(list).iterator(); }

    @Override public boolean hasNext() { return it.hasNext(); }

    @Override public Object next() { return it.next(); }
}
