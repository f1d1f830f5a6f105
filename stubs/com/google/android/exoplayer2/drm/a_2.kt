// Stand-in for ExoPlayer's obfuscated DefaultDrmSession: onError() takes an error with its code.
package com.google.android.exoplayer2.drm

class a_2 {
    @JvmField var errorCode = 0
    @JvmField var error: Exception? = null

    fun onError(code: Int, error: Exception) {
        errorCode = code
        this.error = error
    }
}
