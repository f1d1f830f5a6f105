// Stand-in for WorkManager SystemForegroundDispatcher's tracked constrained specs (package-private there).
package tracking

import androidx.work.impl.model.WorkSpec

class WorkStateTracker(@JvmField val notifier: Notifier) {
    @JvmField val lock = Any()
    @JvmField val map = HashMap<String?, WorkSpec>()
    @JvmField val list = ArrayList<WorkSpec>()

    fun interface Notifier {
        fun update(specs: List<WorkSpec>)
    }
}
