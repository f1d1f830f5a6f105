// Stand-in for WorkManager's internal job future: b is the settable future it completes.
package androidx.work;

import java.util.concurrent.CompletableFuture;

public class n_2 {
    public static class Settable extends CompletableFuture<Object> {
        public boolean i(Throwable t) { return completeExceptionally(t); }
    }

    public final Settable b = new Settable();
}
