// Stand-in for ExoPlayer's obfuscated PmtReader of a TS extractor for one PID.
package v4

class d0_2(@JvmField val extractor: e0_2, @JvmField val pid: Int)
