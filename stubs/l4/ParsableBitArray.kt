// Stand-in for ExoPlayer's obfuscated ParsableBitArray over data (d).
package l4

class ParsableBitArray(@JvmField var d: ByteArray, limit: Int, marker: Any?) {
    private var bitPosition = 0

    /** setPosition in bits */
    fun o(position: Int) {
        bitPosition = position
    }

    /** readBits */
    fun i(numBits: Int): Int {
        var value = 0
        repeat(numBits) {
            val bit = (d[bitPosition / 8].toInt() shr (7 - bitPosition % 8)) and 1
            value = (value shl 1) or bit
            bitPosition++
        }
        return value
    }

    /** skipBits */
    fun r(numBits: Int) {
        bitPosition += numBits
    }
}
