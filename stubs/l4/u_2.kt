// Stand-in for ExoPlayer's obfuscated SeekMap.
package l4

interface u_2 {
    val durationUs: Long
    val isSeekable: Boolean
}
