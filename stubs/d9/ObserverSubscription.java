// Stand-in for the UI library's observer subscription: close removes the observer from the collector.
package d9;

import g8.Disposable;
import m9.ErrorCollector;

public class ObserverSubscription implements Disposable {
    private final ErrorCollector collector;
    private final Object observer;

    public ObserverSubscription(int kind, ErrorCollector collector, Object observer) { this.collector = collector; this.observer = observer; }

    @Override public void close() { collector.observers.remove(observer); }
}
