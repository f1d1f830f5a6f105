// Stand-in for the UI library's variable-change collector: b holds the (String) -> Any? clients.
package p8;

import java.util.concurrent.ConcurrentLinkedQueue;

public class b_2 {
    public final ConcurrentLinkedQueue<Object> b = new ConcurrentLinkedQueue<>();
}
