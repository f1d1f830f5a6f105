// Stand-in for ExoPlayer's obfuscated TimestampAdjuster: adjustTsTimestamp() turns a 90 kHz timestamp into microseconds plus an offset.
package x5

class TimestampAdjuster(@JvmField val offsetUs: Long) {
    /**
     * No 33-bit wraparound handling, unlike ExoPlayer's adjustTsTimestamp.
     */
    fun adjustTsTimestamp(pts90k: Long): Long = pts90k * 1000000L / 90000L + offsetUs
}
