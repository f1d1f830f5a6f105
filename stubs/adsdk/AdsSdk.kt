// Stands in for the CAS singleton that holds the global settings.
package adsdk

import com.velvovik.internal.impl.AdsSettingsImpl

object AdsSdk {
    @JvmField
    val settings = AdsSettingsImpl()
}
