// Stand-in for ExoPlayer's obfuscated SeekMap.Unseekable.
package l4

class UnseekableSeekMap(override val durationUs: Long) : SeekMap {
    override val isSeekable = false
}
