// Stand-in for WorkManager's WorkerWrapper state (package-private fields there).
package work

import androidx.work.ListenableWorker
import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture

class WorkerWrapper(@JvmField val workSpec: WorkSpec, @JvmField val worker: ListenableWorker) {
    @JvmField var innerFuture: ListenableFuture<ListenableWorker.Result>? = null
    @JvmField var result: ListenableWorker.Result? = null
    @JvmField var finished = false

    /**
     * Only sets finished; WorkManager's version also updates the work's stored state.
     */
    fun onWorkFinished() {
        finished = true
    }

    companion object {
        const val TAG = "WorkerWrapper"
    }
}
