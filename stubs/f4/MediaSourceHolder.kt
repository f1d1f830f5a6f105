// Stand-in for ExoPlayer's obfuscated MediaSourceHolder: its uid, its period ids and its first window index.
package f4

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

class MediaSourceHolder(@JvmField val uid: Any?, @JvmField val mediaPeriodIds: List<MediaPeriodId>, @JvmField val firstWindowIndexInChild: Int)
