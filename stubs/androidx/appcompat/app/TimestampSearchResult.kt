// Stand-in for ExoPlayer's obfuscated TimestampSearchResult: type (-1 over, -2 under, 0 found, -3 none), time and position.
package androidx.appcompat.app

import com.google.android.exoplayer2.C

class TimestampSearchResult(@JvmField val type: Int, @JvmField val timeUs: Long, @JvmField val position: Long) {
    companion object {
        @JvmField val NO_TIMESTAMP_IN_RANGE_RESULT = TimestampSearchResult(-3, C.TIME_UNSET, -1L)

        /** A result that points at the given byte position. */
        @JvmStatic
        fun targetFoundResult(position: Long) = TimestampSearchResult(0, C.TIME_UNSET, position)
    }
}
