// Stand-in for ExoPlayer's obfuscated MediaPeriodId: period uid (a), window sequence number (d).
package h5

class MediaPeriodId(@JvmField val a: Any?, @JvmField val d: Long) {
    /** copyWithPeriodUid */
    fun b(newPeriodUid: Any?) = MediaPeriodId(newPeriodUid, d)
}
