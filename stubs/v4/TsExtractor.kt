// Stand-in for ExoPlayer's obfuscated TsExtractor: payload readers by PID (tsPayloadReaders) and the PMT count (remainingPmts).
package v4

import android.util.SparseArray

class TsExtractor {
    @JvmField val tsPayloadReaders = SparseArray<Any?>()
    @JvmField var remainingPmts = 0
}
