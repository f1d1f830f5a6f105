// Stand-in for ExoPlayer's obfuscated TrackOutput: c() takes the track's format.
package l4

open class TrackOutput {
    @JvmField var format: f4.Format? = null

    fun c(format: f4.Format) {
        this.format = format
    }
}
