// Stand-in for ExoPlayer's obfuscated TrackOutput: c() takes the track's format.
package l4

open class TrackOutput {
    @JvmField var format: com.google.android.exoplayer2.Format? = null

    fun c(format: com.google.android.exoplayer2.Format) {
        this.format = format
    }
}
