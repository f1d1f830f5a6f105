// Stand-in for ExoPlayer's obfuscated ExtractorOutput.
package l4

fun interface n_2 {
    fun track(id: Int, type: Int): x_2
}
