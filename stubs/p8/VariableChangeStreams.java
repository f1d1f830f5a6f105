// Stand-in for the UI library's variable-change stream holder: its (String) -> Any? clients.
package p8;

import java.util.concurrent.ConcurrentLinkedQueue;

public class VariableChangeStreams {
    public final ConcurrentLinkedQueue<Object> clients = new ConcurrentLinkedQueue<>();
}
