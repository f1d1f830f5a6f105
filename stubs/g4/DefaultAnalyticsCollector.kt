// Stand-in for ExoPlayer's obfuscated DefaultAnalyticsCollector: generateReadingMediaPeriodEventTime() gives the event time, sendEvent records an event, and eventTimes holds the event times by flag.
package g4

import android.util.SparseArray

class DefaultAnalyticsCollector {
    @JvmField val eventTime = Any()
    @JvmField val events = ArrayList<Pair<Int, Any?>>()
    @JvmField val eventTimes = SparseArray<Any>()

    fun generateReadingMediaPeriodEventTime(): Any = eventTime

    /**
     * eventTimes stays empty here; ExoPlayer stores each event's time.
     */
    fun sendEvent(eventTime: Any, eventId: Int, event: Any?) {
        events.add(eventId to event)
    }
}
