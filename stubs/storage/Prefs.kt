// Stands in for the SDK's preferences access.
package storage

import android.content.Context
import android.content.SharedPreferences

object Prefs {
    @JvmStatic
    fun getSdkPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
}
