// Stand-in for the UI library's observer-list iterator: walks a snapshot, so observers may unsubscribe.
package g8;

import java.util.ArrayList;
import java.util.Iterator;

public class h0_2 implements Iterator<Object> {
    private final Iterator<Object> it;

    public h0_2(i0_2 list) { it = new ArrayList<>(list).iterator(); }

    @Override public boolean hasNext() { return it.hasNext(); }

    @Override public Object next() { return it.next(); }
}
