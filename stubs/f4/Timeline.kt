// Stand-in for ExoPlayer's obfuscated Timeline: periods by uid with their window offsets.
package f4

open class Timeline(@JvmField val periods: Map<Any?, Long> = emptyMap()) {
    /** isEmpty */
    open fun p(): Boolean = periods.isEmpty()

    /** getPeriodByUid: fills the period's window offset. */
    open fun g(uid: Any?, period: Period): Period {
        period.g = periods[uid] ?: 0L
        return period
    }

    class Period {
        @JvmField var g = 0L
    }
}
