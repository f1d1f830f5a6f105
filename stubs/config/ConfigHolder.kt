// Stands in for the holder of the loading mode (the global ads settings).
package config

import adsdk.AdsSdk
import com.velvovik.internal.impl.AdsSettingsImpl

object ConfigHolder {
    val instance: AdsSettingsImpl
        get() = AdsSdk.settings
}
