// Stand-in for ExoPlayer's obfuscated BinarySearchSeeker.TimestampSeeker.
package l4

interface d_2 {
    fun e(input: m_2, targetTimestamp: Long): androidx.appcompat.app.z0_2
    fun w()
}
