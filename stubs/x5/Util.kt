// Stand-in for ExoPlayer's obfuscated Util: the SDK level and the error code at the end of a platform diagnostics string (read without a "neg" sign).
package x5

import android.os.Build

object Util {
    @JvmField val SDK_INT = Build.VERSION.SDK_INT

    @JvmStatic
    fun getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo: String?): Int {
        val parts = diagnosticsInfo?.split("_") ?: return 0
        return if (parts.size < 2) 0 else parts[parts.size - 1].toIntOrNull() ?: 0
    }
}
