// Stand-in for ExoPlayer's obfuscated TrackOutput: format() takes the track's format.
package l4

open class TrackOutput {
    @JvmField var format: com.google.android.exoplayer2.Format? = null

    fun format(format: com.google.android.exoplayer2.Format) {
        this.format = format
    }
}
