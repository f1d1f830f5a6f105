// Stand-in for the UI library's variable-change collector: its (String) -> Any? clients.
package p8;

import java.util.concurrent.ConcurrentLinkedQueue;

public class VariableChangeCollector {
    public final ConcurrentLinkedQueue<Object> clients = new ConcurrentLinkedQueue<>();
}
