// Stand-in for ExoPlayer's obfuscated DefaultDrmSession: e() takes an error with its code.
package com.google.android.exoplayer2.drm

class a_2 {
    @JvmField var errorCode = 0
    @JvmField var error: Exception? = null

    fun e(code: Int, error: Exception) {
        errorCode = code
        this.error = error
    }
}
