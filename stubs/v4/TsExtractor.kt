// Stand-in for ExoPlayer's obfuscated TsExtractor: section readers by PID (e) and the PMT count (k).
package v4

import android.util.SparseArray

class TsExtractor {
    @JvmField val e = SparseArray<Any?>()
    @JvmField var k = 0
}
