// Stand-in for WorkManager's internal job future: the underlying settable future it completes.
package androidx.work;

import java.util.concurrent.CompletableFuture;

public class JobFuture {
    public static class Settable extends CompletableFuture<Object> {
        public boolean i(Throwable t) { return completeExceptionally(t); }
    }

    public final Settable underlying = new Settable();
}
