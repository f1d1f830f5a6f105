// Stand-in for ExoPlayer's obfuscated DefaultAnalyticsCollector: f() is the event time, g sends an event.
package g4

class g_2 {
    @JvmField val eventTime = Any()
    @JvmField val events = ArrayList<Pair<Int, Any?>>()

    fun f(): Any = eventTime

    fun g(eventTime: Any, eventId: Int, event: Any?) {
        events.add(eventId to event)
    }
}
