// Stand-in for ExoPlayer's obfuscated ExtractorInput.
package l4

interface ExtractorInput {
    val position: Long
    val length: Long
    fun peekFully(target: ByteArray, offset: Int, length: Int)
}
