// Stand-in for the UI library's observer subscription: close removes the observer from the collector.
package d9;

import g8.d_2;
import m9.ErrorCollector;

public class t0_2 implements d_2 {
    private final ErrorCollector collector;
    private final Object observer;

    public t0_2(int kind, ErrorCollector collector, Object observer) { this.collector = collector; this.observer = observer; }

    @Override public void close() { collector.a.remove(observer); }
}
