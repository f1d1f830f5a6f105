// Stands in for the exchange SDK's managers: consent, device permissions, connection, device data and info.
package com.velvovik.adapters.exchange.rendering.sdk

import android.content.pm.PackageManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.ConnectionInfoManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceDataManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfo
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.DeviceInfoManager
import com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.UserConsentManager

class ManagersResolver {
    @JvmField val userConsentManager: Any = UserConsentManager()
    @JvmField val deviceManager: Any? = DeviceInfoManager()
    @JvmField val networkManager: Any? = ConnectionInfoManager()

    companion object {
        @JvmField val instance = ManagersResolver()
    }
}

class ExchangeSdk {
    @JvmField var deviceData: Any = DeviceDataManager()
    @JvmField var deviceInfo: Any? = DeviceInfo()

    companion object {
        @JvmField val shared = ExchangeSdk()
    }
}
