// Stands in for the CAS manager settings: AdMob app id (h) and AppLovin key (i).
package com.velvovik.internal

open class ManagerSettings {
    @JvmField
    var h: String? = null
    @JvmField
    var i: String? = null
}
