// Stand-in for ExoPlayer's obfuscated DefaultAnalyticsCollector: f() is the event time, g sends an event, and the g field holds the event times by flag.
package g4

import android.util.SparseArray

class DefaultAnalyticsCollector {
    @JvmField val eventTime = Any()
    @JvmField val events = ArrayList<Pair<Int, Any?>>()
    @JvmField val g = SparseArray<Any>()

    fun f(): Any = eventTime

    fun g(eventTime: Any, eventId: Int, event: Any?) {
        events.add(eventId to event)
    }
}
