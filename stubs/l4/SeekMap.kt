// Stand-in for ExoPlayer's obfuscated SeekMap.
package l4

interface SeekMap {
    val durationUs: Long
    val isSeekable: Boolean
}
