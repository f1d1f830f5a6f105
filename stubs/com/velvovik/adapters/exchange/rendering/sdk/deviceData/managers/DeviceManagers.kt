// Stands in for the exchange SDK's device managers: consent values, permissions, connection type, privacy strings and the window manager.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers

import android.content.Context
import android.content.pm.PackageManager
import android.view.WindowManager
import com.velvovik.internal.services.ServiceRegistry

/** subjectToGdpr 0 or 1 when known; purposeConsents the TCF purpose string. */
class UserConsentManager {
    @JvmField var subjectToGdpr: Int? = null
    @JvmField var purposeConsents: String? = null
}

/** A permission counts when the app's manifest asks for it (install-time permissions such as INTERNET); logTag is its log tag. */
class DeviceInfoManager {
    @JvmField var logTag = "DeviceInfoManager"

    fun hasPermission(permission: String): Boolean {
        val context = ServiceRegistry.contextService.context ?: return false
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        return info.requestedPermissions?.contains(permission) == true
    }
}

/** Connection type 1 is offline, 2 connected. */
class ConnectionInfoManager {
    fun getConnectionType(): Int = if (ServiceRegistry.network.isAvailable()) 2 else 1
}

class DeviceDataManager {
    @JvmField var gdprStatus = -1
    @JvmField var consent: String? = null
    @JvmField var usPrivacy: String? = null
    @JvmField var gpp: String? = null
    @JvmField var gppSid: String? = null

    companion object {
        @JvmField var gdprApplies: Boolean? = null
        @JvmField var coppa: Boolean? = null
    }
}

class DeviceInfo {
    fun context(): Context? = ServiceRegistry.contextService.context

    val windowManager: WindowManager? get() = context()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
}
