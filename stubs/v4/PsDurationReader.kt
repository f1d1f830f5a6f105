// Stand-in for ExoPlayer's obfuscated PsDurationReader: readScrValueFromPack() reads the SCR of a pack header, or no time.
package v4

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.ParsableByteArray

object PsDurationReader {
    @JvmStatic
    fun readScrValueFromPack(buffer: ParsableByteArray): Long {
        if (buffer.limit() - buffer.position < 9) return C.TIME_UNSET
        val scrBytes = ByteArray(9)
        System.arraycopy(buffer.data, buffer.position, scrBytes, 0, 9)
        fun unsignedByte(i: Int) = scrBytes[i].toLong() and 0xFF
        if ((unsignedByte(0) and 0xC4) != 0x44L || (unsignedByte(2) and 0x04) != 0x04L || (unsignedByte(4) and 0x04) != 0x04L ||
            (unsignedByte(5) and 0x01) != 0x01L || (unsignedByte(8) and 0x03) != 0x03L) return C.TIME_UNSET
        return (((unsignedByte(0) and 0x38) shr 3) shl 30) or ((unsignedByte(0) and 0x03) shl 28) or (unsignedByte(1) shl 20) or
            (((unsignedByte(2) and 0xF8) shr 3) shl 15) or ((unsignedByte(2) and 0x03) shl 13) or (unsignedByte(3) shl 5) or ((unsignedByte(4) and 0xF8) shr 3)
    }
}
