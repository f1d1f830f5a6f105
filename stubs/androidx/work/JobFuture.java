// Stand-in for WorkManager's internal job future: the underlying settable future it completes.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public class JobFuture {
    public final SettableFuture<Object> underlying = SettableFuture.create();
}
