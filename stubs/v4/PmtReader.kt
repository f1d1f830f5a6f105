// Stand-in for ExoPlayer's obfuscated PmtReader of a TS extractor for one PID.
package v4

class PmtReader(@JvmField val extractor: TsExtractor, @JvmField val pid: Int)
