// Stand-in for ExoPlayer's obfuscated Timeline: periods by uid with their window offsets.
package f4

open class Timeline(@JvmField val periods: Map<Any?, Long> = emptyMap()) {
    open fun isEmpty(): Boolean = periods.isEmpty()

    /** Fills the period's window offset. */
    open fun getPeriodByUid(uid: Any?, period: Period): Period {
        period.positionInWindowUs = periods[uid] ?: 0L
        return period
    }

    class Period {
        @JvmField var positionInWindowUs = 0L
    }
}
