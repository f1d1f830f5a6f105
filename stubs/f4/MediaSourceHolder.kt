// Stand-in for ExoPlayer's obfuscated MediaSourceHolder: uid (b), its period ids (c), first window index (d).
package f4

class MediaSourceHolder(@JvmField val b: Any?, @JvmField val c: List<h5.MediaPeriodId>, @JvmField val d: Int)
