// Stand-in for ExoPlayer's obfuscated DrmSessionEventListener.
package k4

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId

/**
 * All methods are abstract here; ExoPlayer's interface gives them empty defaults.
 */
interface DrmSessionEventListener {
    fun h(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception?)
    fun p(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int)
    fun t(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
    fun u(windowIndex: Int, mediaPeriodId: MediaPeriodId?)
}
