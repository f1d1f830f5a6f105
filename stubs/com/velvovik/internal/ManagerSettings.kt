// Stands in for the CAS manager settings: AdMob app id and AppLovin key.
package com.velvovik.internal

open class ManagerSettings {
    @JvmField
    var admobAppId: String? = null
    @JvmField
    var appLovinKey: String? = null
}
