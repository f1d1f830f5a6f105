package com.velvovik.adapters

import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.internal.mediation.AdapterInfo

// Found by AdapterRegistry under the network name "test".
class TestAdapter : AdNetworkAdapter("test") {
    var settings: AdapterInfo? = null
    override fun prepareSettings(info: AdapterInfo) {
        // The network "Bad" makes preparation throw, and any other info is kept in settings.
        if (info.network == "Bad") throw IllegalStateException()
        settings = info
    }
}
