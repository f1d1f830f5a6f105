// Stands in for the R8 "value is used" marker; it has no effect.
package android.support.v4.media

object d_2 {
    @JvmStatic
    fun w(value: Any?) {
    }
}
