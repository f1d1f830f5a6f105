// Stand-in for Vungle's error: a code and a message.
package com.vungle.ads

class VungleError(@JvmField val code: Int, @JvmField val errorMessage: String) : Throwable(errorMessage) {
    companion object {
        const val AD_NOT_LOADED = 210
        const val NETWORK_ERROR = 20001
        const val INVALID_PLACEMENT_ID = 201
        const val NO_SERVE = 10001
    }
}
