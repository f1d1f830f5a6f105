// Stand-in for ExoPlayer's obfuscated ParsableByteArray: data (a), position (b), limit (c).
package x5

class ParsableByteArray(@JvmField var a: ByteArray = ByteArray(0)) {
    @JvmField var b = 0
    @JvmField var c = a.size

    /** readUnsignedByte */
    fun v(): Int = a[b++].toInt() and 0xFF

    /** readUnsignedShort */
    fun A(): Int = (v() shl 8) or v()

    /** skipBytes */
    fun H(count: Int) {
        b += count
    }

    /** setPosition */
    fun G(position: Int) {
        b = position
    }

    /** readBytes */
    fun d(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(a, b, buffer, offset, length)
        b += length
    }

    /** reset to a limit, growing the data when needed */
    fun D(limit: Int) {
        if (a.size < limit) a = ByteArray(limit)
        b = 0
        c = limit
    }

    /** reset to the given data */
    fun E(data: ByteArray, limit: Int) {
        a = data
        b = 0
        c = limit
    }
}
