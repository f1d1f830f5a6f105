// Stand-in for ExoPlayer's obfuscated NetworkTypeObserver: getInstance(context) gives the observer, getNetworkType() the current network type.
package x5

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.exoplayer2.C

class NetworkTypeObserver(@JvmField var networkType: Int) {
    fun getNetworkType(): Int = networkType

    companion object {
        @JvmStatic
        fun getInstance(context: Context): NetworkTypeObserver {
            val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            // 1 offline, 2 Wi-Fi, 6 mobile of unknown generation, 0 unknown
            return NetworkTypeObserver(if (info == null || !info.isConnected) C.NETWORK_TYPE_OFFLINE else if (info.type == ConnectivityManager.TYPE_WIFI) C.NETWORK_TYPE_WIFI else if (info.type == ConnectivityManager.TYPE_MOBILE) C.NETWORK_TYPE_CELLULAR_UNKNOWN else C.NETWORK_TYPE_UNKNOWN)
        }
    }
}
