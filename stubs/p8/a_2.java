// Stand-in for the UI library's variable-change stream holder: d holds the (String) -> Any? clients.
package p8;

import java.util.concurrent.ConcurrentLinkedQueue;

public class a_2 {
    public final ConcurrentLinkedQueue<Object> d = new ConcurrentLinkedQueue<>();
}
