// Stand-in for ExoPlayer's obfuscated MediaLoadData: b track type, c format, d selection reason.
package h5

class MediaLoadData @JvmOverloads constructor(@JvmField val b: Int = 0, @JvmField val c: com.google.android.exoplayer2.Format? = null, @JvmField val d: Int = 0)
