// Stand-in for ExoPlayer's obfuscated peekIntAtPosition: the big-endian int at a position.
package o4

object a_2 {
    @JvmStatic
    fun peekIntAtPosition(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or (data[position + 3].toInt() and 0xFF)
}
