// Stand-in for ExoPlayer's obfuscated MediaPeriodId: period uid and window sequence number.
package h5

class MediaPeriodId(@JvmField val periodUid: Any?, @JvmField val windowSequenceNumber: Long) {
    fun copyWithPeriodUid(newPeriodUid: Any?) = MediaPeriodId(newPeriodUid, windowSequenceNumber)
}
