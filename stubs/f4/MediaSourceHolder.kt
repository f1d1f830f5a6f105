// Stand-in for ExoPlayer's obfuscated MediaSourceHolder: its uid, its period ids and its first window index.
package f4

class MediaSourceHolder(@JvmField val uid: Any?, @JvmField val mediaPeriodIds: List<h5.MediaPeriodId>, @JvmField val firstWindowIndexInChild: Int)
