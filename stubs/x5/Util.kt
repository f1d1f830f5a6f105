// Stand-in for ExoPlayer's obfuscated Util: f is the empty byte array, a the SDK level, q() the error code in a DRM diagnostics string.
package x5

import android.os.Build

object Util {
    @JvmField val f = ByteArray(0)
    @JvmField val a = Build.VERSION.SDK_INT

    @JvmStatic
    fun q(diagnosticsInfo: String?): Int {
        val parts = diagnosticsInfo?.split("_") ?: return 0
        return if (parts.size < 2) 0 else parts[parts.size - 1].toIntOrNull() ?: 0
    }
}
