// Stand-in for ExoPlayer's obfuscated BinarySearchSeeker.TimestampSeeker.
package l4

interface TimestampSeeker {
    fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): androidx.appcompat.app.TimestampSearchResult
    fun onSeekFinished()
}
