// Stand-in for ExoPlayer's obfuscated ExtractorOutput.
package l4

fun interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}
