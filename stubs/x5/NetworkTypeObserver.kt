// Stand-in for ExoPlayer's obfuscated NetworkTypeObserver: getInstance(context) gives the observer, getNetworkType() the current network type.
package x5

import android.content.Context
import android.net.ConnectivityManager

class NetworkTypeObserver(@JvmField var networkType: Int) {
    fun getNetworkType(): Int = networkType

    companion object {
        @JvmStatic
        fun getInstance(context: Context): NetworkTypeObserver {
            val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // 1 offline, 2 Wi-Fi, 6 mobile of unknown generation, 0 unknown
            return NetworkTypeObserver(if (info == null || !info.isConnected) 1 else if (info.type == ConnectivityManager.TYPE_WIFI) 2 else if (info.type == ConnectivityManager.TYPE_MOBILE) 6 else 0)
        }
    }
}
