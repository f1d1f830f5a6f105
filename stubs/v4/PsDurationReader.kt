// Stand-in for ExoPlayer's obfuscated PsDurationReader: readScrValueFromPack() reads the SCR of a pack header, or no time.
package v4

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.ParsableByteArray

object PsDurationReader {
    @JvmStatic
    fun readScrValueFromPack(buffer: ParsableByteArray): Long {
        if (buffer.limit() - buffer.position < 9) return C.TIME_UNSET
        val s = ByteArray(9)
        System.arraycopy(buffer.data, buffer.position, s, 0, 9)
        fun u(i: Int) = s[i].toLong() and 0xFF
        if ((u(0) and 0xC4) != 0x44L || (u(2) and 0x04) != 0x04L || (u(4) and 0x04) != 0x04L ||
            (u(5) and 0x01) != 0x01L || (u(8) and 0x03) != 0x03L) return C.TIME_UNSET
        return (((u(0) and 0x38) shr 3) shl 30) or ((u(0) and 0x03) shl 28) or (u(1) shl 20) or
            (((u(2) and 0xF8) shr 3) shl 15) or ((u(2) and 0x03) shl 13) or (u(3) shl 5) or ((u(4) and 0xF8) shr 3)
    }
}
