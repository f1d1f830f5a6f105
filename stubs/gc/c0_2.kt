// Stand-in for the exchange SDK's obfuscated logger (log) and for DivKit's stored value (K returns the value).
package gc

import android.util.Log

open class c0_2(@JvmField val value: Any?) {
    fun K(): Any? = value

    companion object {
        @JvmStatic
        fun log(level: Int, tag: String, message: String) {
            Log.println(level, tag, message)
        }
    }
}
