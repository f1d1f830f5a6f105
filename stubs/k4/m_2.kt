// Stand-in for ExoPlayer's obfuscated DrmSessionEventListener.
package k4

import h5.y_2

interface m_2 {
    fun h(windowIndex: Int, mediaPeriodId: y_2?)
    fun o(windowIndex: Int, mediaPeriodId: y_2?, error: Exception?)
    fun p(windowIndex: Int, mediaPeriodId: y_2?)
    fun q(windowIndex: Int, mediaPeriodId: y_2?, state: Int)
    fun t(windowIndex: Int, mediaPeriodId: y_2?)
    fun u(windowIndex: Int, mediaPeriodId: y_2?)
}
