// Stand-in for ExoPlayer's obfuscated MediaSourceEventListener.
package h5

import java.io.IOException

interface d0_2 {
    fun d(windowIndex: Int, mediaPeriodId: y_2?, loadEventInfo: o_2?, mediaLoadData: t_2?, error: IOException?, wasCanceled: Boolean)
    fun i(windowIndex: Int, mediaPeriodId: y_2?, mediaLoadData: t_2?)
    fun l(windowIndex: Int, mediaPeriodId: y_2?, loadEventInfo: o_2?, mediaLoadData: t_2?)
    fun n(windowIndex: Int, mediaPeriodId: y_2?, loadEventInfo: o_2?, mediaLoadData: t_2?)
    fun s(windowIndex: Int, mediaPeriodId: y_2?, loadEventInfo: o_2?, mediaLoadData: t_2?)
}
