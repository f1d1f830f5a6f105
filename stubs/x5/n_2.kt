// Stand-in for ExoPlayer's obfuscated Log: d is an error line, f a warning.
package x5

import android.util.Log

object n_2 {
    @JvmStatic
    fun d(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }

    @JvmStatic
    fun f(tag: String, message: String) {
        Log.w(tag, message)
    }
}
